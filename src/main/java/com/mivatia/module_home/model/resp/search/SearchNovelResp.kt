package com.mivatia.module_home.model.resp.search

import com.mivatia.module_discover.model.resp.comic_home.ComicItem
import com.squareup.moshi.Json

/** A page of novels found by a search. */
data class SearchNovelResp(@Json(name = "list") val list: List<ComicItem>, @Json(name = "total") val total: Int)
