package com.mivatia.mangax.model.resp

import com.squareup.moshi.Json as Iu4e28iL

/**
 * Unlike MangaXResultResp, results may be null, so callers must check before use.
 */
data class MangaXNullableResultResp<T : Any>(
    @Iu4e28iL(name = "code") val mCode: Int,
    @Iu4e28iL(name = "message") val mMessage: String,
    @Iu4e28iL(name = "results") val mResults: T?
)
