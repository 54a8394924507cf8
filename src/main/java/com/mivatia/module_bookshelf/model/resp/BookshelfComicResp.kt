package com.mivatia.module_bookshelf.model.resp

import com.mivatia.module_discover.model.resp.comic_home.ComicItem
import com.squareup.moshi.Json

/** The comics the signed-in reader collected, and how many there are. */
data class BookshelfComicResp(@Json(name = "list") val mList: List<ComicItem>, @Json(name = "total") val mTotal: Int)
