package com.mivatia.module_book.model.resp.comic_comment_total

import com.mivatia.module_book.model.resp.ComicCommentResp
import com.squareup.moshi.Json

/** One page of comments: [mList] holds at most [mLimit] of [mTotal], from [mOffset] on. */
data class ComicTotalCommentResp(
    @Json(name = "total") val mTotal: Int,
    @Json(name = "offset") val mOffset: Int,
    @Json(name = "limit") val mLimit: Int,
    @Json(name = "list") val mList: List<ComicCommentResp>
)
