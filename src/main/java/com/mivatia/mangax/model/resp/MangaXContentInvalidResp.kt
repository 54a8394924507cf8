/*
 * Moshi maps a JSON envelope's code, message and results keys here, taking results as a plain
 * string.
 */
package com.mivatia.mangax.model.resp

import com.squareup.moshi.Json

data class MangaXContentInvalidResp(
    @Json(name = "code") val mCode: Int,
    @Json(name = "message") val mMessage: String,
    @Json(name = "results") val mResults: String
)
