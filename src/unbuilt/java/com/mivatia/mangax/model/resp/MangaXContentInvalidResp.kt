package com.mivatia.mangax.model.resp

import u4e28u4e28u4e281.Iu4e28iL

/**
 * Same code and message fields as the other responses, but results is plain text.
 */
data class MangaXContentInvalidResp(
    @Iu4e28iL(name = "code") val mCode: Int,
    @Iu4e28iL(name = "message") val mMessage: String,
    @Iu4e28iL(name = "results") val mResults: String
)
