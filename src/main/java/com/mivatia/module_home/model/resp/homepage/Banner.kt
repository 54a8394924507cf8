package com.mivatia.module_home.model.resp.homepage

import com.squareup.moshi.Json

/** A banner of the home page: its image, its brief and the comic it opens. */
data class Banner(
    @Json(name = "brief") val mBrief: String,
    @Json(name = "cover") val mImgUrl: String,
    @Json(name = "comic") val mComic: HomeComic?
)

/** A comic as the home page lists it. */
data class HomeComic(
    @Json(name = "name") val mName: String,
    @Json(name = "path_word") val mPathWord: String,
    @Json(name = "cover") val mImageUrl: String,
    @Json(name = "popular") val mPopular: Int
)

/** A topic of the home page: a list of comics under a title. */
data class Topices(
    @Json(name = "title") val mTitle: String,
    @Json(name = "path_word") val mPathWord: String,
    @Json(name = "cover") val mImgUrl: String
)
