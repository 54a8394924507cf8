package com.mivatia.module_discover.model.resp

import com.mivatia.module_discover.model.resp.comic_home.ComicItem
import com.squareup.moshi.Json

/** One page of a comic list: its items from [mOffset], at most [mLimit] of them, of [mTotal]. */
data class DiscoverComicHomeResp(
    @Json(name = "list") val mList: List<ComicItem>,
    @Json(name = "total") val mTotal: Int,
    @Json(name = "offset") val mOffset: Int,
    @Json(name = "limit") val mLimit: Int
)
