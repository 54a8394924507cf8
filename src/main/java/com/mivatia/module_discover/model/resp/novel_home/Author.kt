package com.mivatia.module_discover.model.resp.novel_home

import com.squareup.moshi.Json

/**
 * 作者
 * @property mName String
 * @property mPathWord String
 */
data class Author(
    @Json(name = "name")
    val mName: String,
    @Json(name = "path_word")
    val mPathWord: String
)
