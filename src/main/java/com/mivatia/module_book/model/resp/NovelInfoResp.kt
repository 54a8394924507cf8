/*
 * Holds a book's details, read from the nullable JSON key "book".
 */
package com.mivatia.module_book.model.resp

import com.squareup.moshi.Json

data class NovelInfoResp(
    @Json(name = "book") val mNovel: BookDetail?
)
