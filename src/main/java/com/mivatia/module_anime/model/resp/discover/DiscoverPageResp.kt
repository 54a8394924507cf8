/*
 * Moshi models of one page of the anime list: its entries and the reported total.
 */
package com.mivatia.module_anime.model.resp.discover

import com.squareup.moshi.Json

/** A page of the anime list. */
data class DiscoverPageResp(@Json(name = "list") val mList: List<DiscoverPageResult>, @Json(name = "total") val mTotal: Int)

/**
 * mPathWord is the value fetchAnimeInfo takes as its pathword.
 */
data class DiscoverPageResult(@Json(name = "name") val mName: String, @Json(name = "path_word") val mPathWord: String)
