package app.manga.entity

/**
 * Next and previous UUIDs may be null, so callers must check them before moving to a neighbouring
 * chapter.
 */
data class ChapterEntity(
    val bookUuid: String,
    val bookName: String,
    val chapterType: Int,
    val chapterName: String,
    val chapterCurrentUuid: String,
    val chapterNextUuid: String?,
    val chapterPrevUuid: String?

) {
    override fun toString(): String =
        "MangaXChapterEntity(mBookUuid=$bookUuid, mBookName=$bookName, mChapterType=$chapterType" +
            ", mChapterName=$chapterName, mChapterCurrentUuid=$chapterCurrentUuid" +
            ", mChapterNextUuid=$chapterNextUuid, mChapterPrevUuid=$chapterPrevUuid)"
}
