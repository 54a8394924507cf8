/*
 * Moshi maps the code, message and results keys, with results of generic type T allowed to be
 * null.
 */
package com.mivatia.mangax.model.resp

import com.squareup.moshi.Json

data class MangaXNullableResultResp<T : Any>(
    @Json(name = "code") val mCode: Int,
    @Json(name = "message") val mMessage: String,
    @Json(name = "results") val mResults: T?
)
