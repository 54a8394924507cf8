/*
 * Maps the server's update answer: the `update` object carries the new version's code and the
 * address to download it from.
 */
package com.mivatia.module_main.model.resp

import com.squareup.moshi.Json

data class MainAppUpdateInfoResp(
    @Json(name = "update") val mUpdate: MainAppUpdateResp
)

/**
 * @param mVersionCode 新版本号
 * @param mUrl 下载地址
 * */
data class MainAppUpdateResp(
    @Json(name = "version_code") val mVersionCode: Long,
    @Json(name = "url") val mUrl: String
)
