package com.mivatia.module_book.model.resp

import com.squareup.moshi.Json

/** The signed-in reader's state of a comic or a book: whether it is collected. */
data class ComicBrowserResp(
    @Json(name = "collect") val mCollect: Boolean
)
