package com.mivatia.module_mine.model.resp

import com.squareup.moshi.Json

/** A user as the server gives it; [mToken] comes only with a login. */
data class MineUserInfoResp(
    @Json(name = "token") val mToken: String?,
    @Json(name = "username") val mUsername: String,
    @Json(name = "nickname") val mNickname: String,
    @Json(name = "gender") val mGender: String?,
    @Json(name = "avatar") val mAvatar: String?,
    @Json(name = "datetime_created") val mDatetimeCreated: String
)
