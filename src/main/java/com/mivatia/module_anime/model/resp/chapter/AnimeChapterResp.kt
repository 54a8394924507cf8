package com.mivatia.module_anime.model.resp.chapter

import com.squareup.moshi.Json

data class AnimeChapterResp(@Json(name = "list") val mList: List<AnimeChapterResult>, @Json(name = "total") val mTotal: Int)

/** An episode: its name, its id and the lines that play it. */
data class AnimeChapterResult(
    @Json(name = "name") val mName: String,
    @Json(name = "uuid") val mUuid: String,
    @Json(name = "lines") val mLines: List<String>
)

/** Where an episode plays on a line. */
data class AnimeVideoResp(@Json(name = "video") val mVideo: String)
