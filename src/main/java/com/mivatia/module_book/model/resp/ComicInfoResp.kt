package com.mivatia.module_book.model.resp

import com.mivatia.module_discover.model.resp.comic_tag.Top
import com.squareup.moshi.Json

/** A comic and its chapter groups, keyed by the group's path word. */
data class ComicInfoResp(
    @Json(name = "comic") val mComic: BookDetail?,
    @Json(name = "groups") val mGroups: Map<String, Top>?
)
