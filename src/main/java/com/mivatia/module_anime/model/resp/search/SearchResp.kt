package com.mivatia.module_anime.model.resp.search

import com.squareup.moshi.Json

data class SearchResp(@Json(name = "list") val mList: List<Map<String, Any?>>, @Json(name = "total") val mTotal: Int)
