package com.mivatia.module_book.model.resp

import com.squareup.moshi.Json

/** A novel's details. */
data class NovelInfoResp(@Json(name = "book") val mNovel: ComicInfoResp.Comic?)
