/*
 * Turns each MainIntent into a server request and a reducer. The response body flows to a
 * MultiRoleHolder, which reads it with a KeyCodec and the intent's key. The activity calls input,
 * which dispatches on the intent's type.
 */
package com.mivatia.pastemanga.ui.activity

import app.config.AppSettings
import app.fontfamily.MultiRoleHolder
import com.mivatia.base.ui.viewmodel.mvi.MviViewModel
import com.mivatia.base.ui.viewmodel.mvi.ResultReducer
import com.mivatia.module_main.api.MainService
import comic.api.ApiClient
import keycodec.KeyCodec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mainintent.ConfigFallbackIntent
import mainintent.DecodedTextIntent
import mainintent.MainIntent
import mainintent.NoticeIntent
import mainintent.SiteByKeyIntent
import mainintent.SiteIntent
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/** The main activity's state: each intent asks the server, and comes back read with its key. */
class MainViewModel : MviViewModel<MainIntent>() {
    /**
     * Created on the first request, from ApiClient's shared Retrofit.
     */
    private val service by lazy { ApiClient.create(MainService::class.java) }

    /** The results the intents brought, by their result action's kind. */
    val results = HashMap<Int, Any?>()

    fun input(intent: MainIntent) = handleIntent(intent)

    override fun handleIntent(action: MainIntent) {
        // Reducer kinds are 3 for sites, 4 for sites by key, 1 for header text and 2 for notices.
        // Both site intents share getSites, and both config intents share getConfig.
        when (action) {
            is SiteIntent -> launchFlow(action, body { service.getSites(AppSettings.headers) }, MultiRoleHolder(action, 3, KeyCodec()))
            is SiteByKeyIntent -> launchFlow(action, body { service.getSites(AppSettings.headers) }, MultiRoleHolder(action, 4, KeyCodec()))
            is DecodedTextIntent -> launchFlow(action, body { service.getConfig(AppSettings.headers) }, MultiRoleHolder(action, 1, KeyCodec()))
            is ConfigFallbackIntent -> launchFlow(action, body { service.getConfig(AppSettings.headers) }, ResultReducer {
                // Reads the body with the kind 1 reducer of a DecodedTextIntent for the same key,
                // then moves its text into a ConfigFallbackIntent.
                ConfigFallbackIntent(action.key, (MultiRoleHolder(DecodedTextIntent(action.key), 1, KeyCodec()).reduce(it) as DecodedTextIntent).text)
            })
            is NoticeIntent -> launchFlow(action, body { service.getNotice(AppSettings.headers) }, MultiRoleHolder(action, 2, KeyCodec()))
            else -> Unit
        }
    }

    /** The response's body; an HTTP error fails the flow. */
    private fun body(call: suspend () -> Response<ResponseBody>): Flow<ResponseBody> = flow {
        val response = call()
        // Retrofit gives a null body for a non-2xx response, so that case fails the flow with
        // HttpException.
        emit(response.body() ?: throw HttpException(response))
    }
}
