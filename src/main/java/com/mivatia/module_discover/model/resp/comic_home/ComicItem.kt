package com.mivatia.module_discover.model.resp.comic_home

import com.mivatia.module_discover.model.resp.novel_home.Author
import com.squareup.moshi.Json

/** A comic or novel in a list: what its row shows and the path word that opens it. */
data class ComicItem(
    @Json(name = "name") val mName: String,
    @Json(name = "path_word") val mPathWord: String,
    @Json(name = "cover") val mCover: String?,
    @Json(name = "author") val mAuthor: List<Author>?
)
