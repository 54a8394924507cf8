package com.mivatia.module_home.model.resp.homepage.results

import com.mivatia.module_home.model.resp.homepage.HomeComic
import com.squareup.moshi.Json

/** A recommended comic of the home page. */
data class RecComicsResult(@Json(name = "comic") val mComic: HomeComic)
