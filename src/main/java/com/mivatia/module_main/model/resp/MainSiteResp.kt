package com.mivatia.module_main.model.resp

import com.squareup.moshi.Json

/** The sites the app can use. */
data class MainSiteResp(@Json(name = "sites") val mSites: List<String>)
