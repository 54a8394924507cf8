package com.mivatia.module_anime.model.resp

import com.squareup.moshi.Json

/** Why a sign-in or registration failed. */
data class UserFailureResp(@Json(name = "detail") val mDetail: String?)
