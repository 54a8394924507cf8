package com.mivatia.mangax.model.resp

import com.squareup.moshi.Json as Iu4e28iL

/**
 * T has no bound, so results can still be null if T is nullable.
 */
data class MangaXResultResp<T>(
    @Iu4e28iL(name = "code") val mCode: Int,
    @Iu4e28iL(name = "message") val mMessage: String,
    @Iu4e28iL(name = "results") val mResults: T
)
