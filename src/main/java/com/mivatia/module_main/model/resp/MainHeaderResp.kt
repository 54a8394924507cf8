package com.mivatia.module_main.model.resp

import com.squareup.moshi.Json

/**
 * @param mAppendKey 追加键
 * @param mRemoveKey 删除键
 * */
data class MainHeaderResp(
    @Json(name = "append_key")
    val mAppendKey: MutableMap<String, String>,
    @Json(name = "remove_key")
    val mRemoveKey: MutableList<String>
)
