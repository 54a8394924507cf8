package com.mivatia.module_main.model.resp

import com.squareup.moshi.Json

/**
 * @param mVersion 公告版本
 * @param mForceTime 强制阅读秒数，0 为不强制
 * */
data class MainNoticeResp(
    @Json(name = "version") val mVersion: Long,
    @Json(name = "new_author") val mNewAuthor: String,
    @Json(name = "new_time") val mNewTime: String,
    @Json(name = "content") val mContent: String,
    @Json(name = "author_link") val mAuthorLink: String?,
    @Json(name = "force_time") val mForceTime: Int,
    @Json(name = "readed_button_text") val mReadedButtonText: String
)
