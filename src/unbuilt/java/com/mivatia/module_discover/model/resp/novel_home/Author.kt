package com.mivatia.module_discover.model.resp.novel_home

import u4e28u4e28u4e281.JsonName

/**
 * 作者
 * @property mName String
 * @property mPathWord String
 */
data class Author(
    @JsonName(name = "name")
    val mName: String,
    @JsonName(name = "path_word")
    val mPathWord: String
)
