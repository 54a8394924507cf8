/*
 * Declares the single Retrofit call for the home page, sent with a fixed platform query and the
 * caller's headers.
 */
package com.mivatia.module_home.model.service

import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_home.model.resp.homepage.HomeIndexResp
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.HeaderMap

/** The home page's service. */
interface HomeService {
    @GET("/api/v3/h5/homeIndex?platform=3")
    fun getHomeIndex(@HeaderMap headers: Map<String, String>): Flow<MangaXResultResp<HomeIndexResp>>
}
