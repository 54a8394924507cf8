package com.mivatia.module_book.model.resp

import com.squareup.moshi.Json

/** A comic's details and its chapter groups, keyed by group path word. */
data class ComicInfoResp(
    @Json(name = "comic") val mComic: Comic?,
    @Json(name = "groups") val mGroups: Map<String, Group>?,
) {
    data class Comic(
        @Json(name = "uuid") val mUuid: String,
        @Json(name = "name") val mName: String,
        @Json(name = "path_word") val mPathWord: String,
        @Json(name = "cover") val mCover: String,
        @Json(name = "author") val mAuthor: List<Named>,
        @Json(name = "theme") val mTheme: List<Named>,
        @Json(name = "popular") val mPopular: Int,
        @Json(name = "datetime_updated") val mDatetimeUpdated: String,
        @Json(name = "status") val mStatus: Status,
        @Json(name = "last_chapter") val mLastChapter: LastChapter,
        @Json(name = "brief") val mBrief: String,
    )

    data class Group(@Json(name = "path_word") val mPathWord: String, @Json(name = "name") val mName: String)

    data class Named(@Json(name = "name") val mName: String, @Json(name = "path_word") val mPathWord: String)

    data class Status(@Json(name = "value") val mValue: Int, @Json(name = "display") val mDisplay: String)

    data class LastChapter(@Json(name = "name") val mName: String, @Json(name = "uuid") val mUuid: String?)
}
