package com.mivatia.module_main.model.resp

import com.squareup.moshi.Json

/** The sites the app can use: each a name and its address in Base64. */
data class MainSiteResp(@Json(name = "site_list") val mSiteList: List<Site>) {
    data class Site(@Json(name = "name") val mName: String, @Json(name = "encode_site") val mEncodeSite: String)
}
