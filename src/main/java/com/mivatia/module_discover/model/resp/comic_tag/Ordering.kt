package com.mivatia.module_discover.model.resp.comic_tag

import com.squareup.moshi.Json

/**
 *
 * @property mName String 名称
 * @property mPathWord String 标识
 */
data class Ordering(
    @Json(name = "name")
    val mName: String,
    @Json(name = "path_word")
    val mPathWord: String
)
