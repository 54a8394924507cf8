/*
 * Moshi maps the code, message and results keys, with results typed as generic T, declared
 * non-nullable.
 */
package com.mivatia.mangax.model.resp

import com.squareup.moshi.Json

data class MangaXResultResp<T>(
    @Json(name = "code") val mCode: Int,
    @Json(name = "message") val mMessage: String,
    @Json(name = "results") val mResults: T
)
