/*
 * The user name an anime registration returns; the field is nullable.
 */
package com.mivatia.module_anime.model.resp.reg

import com.squareup.moshi.Json

data class UserRegResp(@Json(name = "username") val mUsername: String?)
