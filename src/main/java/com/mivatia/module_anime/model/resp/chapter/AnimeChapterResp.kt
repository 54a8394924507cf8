package com.mivatia.module_anime.model.resp.chapter

import com.squareup.moshi.Json

data class AnimeChapterResp(@Json(name = "list") val mList: List<Map<String, Any?>>, @Json(name = "total") val mTotal: Int)
