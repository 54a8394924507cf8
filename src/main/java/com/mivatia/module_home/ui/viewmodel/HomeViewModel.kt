package com.mivatia.module_home.ui.viewmodel

import androidx.compose.runtime.ParcelableSnapshotMutableState
import com.mivatia.module_home.model.resp.homepage.Banner
import com.mivatia.module_home.model.resp.homepage.HomeIndexResp

/** The home page's states: its banners, its content and whether that content loaded. */
class HomeViewModel {
    @JvmField val bannerData = ParcelableSnapshotMutableState<List<Banner>>(emptyList())
    @JvmField val contentData = ParcelableSnapshotMutableState<HomeIndexResp?>(null)

    /** null while loading, "" once loaded, else the error's message. */
    @JvmField val contentState = ParcelableSnapshotMutableState<String?>(null)

    fun show(index: HomeIndexResp) {
        bannerData.value = index.mBanners
        contentData.value = index
        contentState.value = ""
    }

    fun fail(error: Throwable) {
        contentState.value = error.message ?: error.toString()
    }
}
