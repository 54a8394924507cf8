package com.mivatia.module_discover.model.resp.comic_tag

import u4e28u4e28u4e281.JsonName

/**
 * @property mName String
 * @property mPathWord String
 */
data class Top(
    @JsonName(name = "name")
    val mName: String,
    @JsonName(name = "path_word")
    val mPathWord: String
)
