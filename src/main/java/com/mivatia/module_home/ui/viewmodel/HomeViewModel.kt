package com.mivatia.module_home.ui.viewmodel

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppSettings
import com.mivatia.module_home.model.resp.homepage.Banner
import com.mivatia.module_home.model.resp.homepage.HomeIndexResp
import com.mivatia.module_home.model.service.HomeService
import comic.api.ApiClient
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The home page's states: its banners, its content and whether that content loaded. */
class HomeViewModel : ViewModel() {
    @JvmField val bannerData = ParcelableSnapshotMutableState<List<Banner>>(emptyList())
    @JvmField val contentData = ParcelableSnapshotMutableState<HomeIndexResp?>(null)

    /** null while loading, "" once loaded, else the error's message. */
    @JvmField val contentState = ParcelableSnapshotMutableState<String?>(null)

    /** Loads the home page from the server. */
    fun load() {
        contentState.value = null
        viewModelScope.launch {
            ApiClient.create(HomeService::class.java).getHomeIndex(AppSettings.headers)
                .catch { error -> contentState.value = error.message ?: error.toString() }
                .collect { resp ->
                    bannerData.value = resp.mResults.mBanners
                    contentData.value = resp.mResults
                    contentState.value = ""
                }
        }
    }
}
