package com.mivatia.module_home.model.resp.homepage

import com.mivatia.module_home.model.resp.homepage.results.RecComicsResult
import com.squareup.moshi.Json

/** The home page: banners, recommended comics and topics. */
data class HomeIndexResp(
    @Json(name = "banners") val mBanners: List<Banner>,
    @Json(name = "recComics") val mRecComics: List<RecComicsResult>,
    @Json(name = "topics") val mTopics: List<Topices>
)
