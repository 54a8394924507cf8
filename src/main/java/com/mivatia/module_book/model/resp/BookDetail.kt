package com.mivatia.module_book.model.resp

import com.mivatia.module_discover.model.resp.comic_tag.Top
import com.mivatia.module_discover.model.resp.novel_home.Author
import com.squareup.moshi.Json

/** A comic's or a book's details, as its info page shows them. */
data class BookDetail(
    @Json(name = "uuid") val mUuid: String,
    @Json(name = "name") val mName: String,
    @Json(name = "path_word") val mPathWord: String,
    @Json(name = "cover") val mCover: String,
    @Json(name = "author") val mAuthor: List<Author>,
    @Json(name = "popular") val mPopular: Int,
    @Json(name = "datetime_updated") val mDatetimeUpdated: String,
    @Json(name = "status") val mStatus: BookStatus,
    @Json(name = "last_chapter") val mLastChapter: LastChapter,
    @Json(name = "brief") val mBrief: String,
    @Json(name = "theme") val mTheme: List<Top>
)

/** The serialisation state: a code and its display text. */
data class BookStatus(
    @Json(name = "value") val mValue: Int,
    @Json(name = "display") val mDisplay: String
)

data class LastChapter(
    @Json(name = "name") val mName: String
)
