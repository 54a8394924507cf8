package com.mivatia.module_main.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Url

/** The app's start-up requests; the update information, the notice, the site list and the header config come sealed with the remote key. */
interface MainService {
    @GET
    suspend fun getKey(@Url url: String): Response<ResponseBody>

    @GET("api/v3/system/update")
    suspend fun getUpdateInfo(@HeaderMap headers: Map<String, String>): Response<ResponseBody>

    @GET("api/v3/system/notice")
    suspend fun getNotice(@HeaderMap headers: Map<String, String>): Response<ResponseBody>

    @GET("api/v3/system/sites")
    suspend fun getSites(@HeaderMap headers: Map<String, String>): Response<ResponseBody>

    @GET("api/v3/system/config")
    suspend fun getConfig(@HeaderMap headers: Map<String, String>): Response<ResponseBody>

    companion object {
        /** Where the remote key is, on the app's server. */
        const val KEY_PATH = "project/-/raw/main/key"
    }
}
