package com.mivatia.module_discover.model.resp.comic_tag

import com.squareup.moshi.Json

/**
 * @property mName String
 * @property mPathWord String
 */
data class Top(
    @Json(name = "name")
    val mName: String,
    @Json(name = "path_word")
    val mPathWord: String
)
