/*
 * The token an anime sign-in returns; the field is nullable.
 */
package com.mivatia.module_anime.model.resp.login

import com.squareup.moshi.Json

data class UserLoginResp(@Json(name = "token") val mToken: String?)
