package com.mivatia.module_book.model.resp

import com.squareup.moshi.Json

/** One comment on a comic, or one roast on a chapter. */
data class ComicCommentResp(
    @Json(name = "id") val mId: Int,
    @Json(name = "user_name") val mUserName: String,
    @Json(name = "comment") val mComment: String,
    @Json(name = "create_at") val mCreateAt: String
)
