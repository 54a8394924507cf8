package com.mivatia.module_book.model.resp

import com.squareup.moshi.Json

/** One volume of a book: its name and the titles of its chapters, in order. */
data class NovelCatelogueResp(
    @Json(name = "name") val mName: String,
    @Json(name = "contents") val mContents: List<String>
)
