/*
 * Moshi models of an anime search page: its matches and the total the server reports.
 */
package com.mivatia.module_anime.model.resp.search

import com.squareup.moshi.Json

data class SearchResp(@Json(name = "list") val mList: List<SearchResult>, @Json(name = "total") val mTotal: Int)

/** An anime the search found. */
data class SearchResult(@Json(name = "name") val mName: String, @Json(name = "path_word") val mPathWord: String)
