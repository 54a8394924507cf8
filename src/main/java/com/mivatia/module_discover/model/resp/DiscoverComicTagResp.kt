package com.mivatia.module_discover.model.resp

import com.mivatia.module_discover.model.resp.comic_tag.Ordering
import com.mivatia.module_discover.model.resp.comic_tag.Top
import com.squareup.moshi.Json

/** The discover screen's filters: the orderings and the tags (tops) a comic list can be asked by. */
data class DiscoverComicTagResp(
    @Json(name = "ordering") val mOrdering: List<Ordering>,
    @Json(name = "top") val mTop: List<Top>
)
