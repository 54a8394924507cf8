/*
 * Moshi model of the anime info response: a cartoon's name, cover and optional brief.
 */
package com.mivatia.module_anime.model.resp.info

import com.squareup.moshi.Json

data class AnimeInfoResp(@Json(name = "cartoon") val mCartoon: Cartoon)

data class Cartoon(@Json(name = "name") val mName: String, @Json(name = "cover") val mCover: String, @Json(name = "brief") val mBrief: String? = null)
