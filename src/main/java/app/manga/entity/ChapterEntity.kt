/*
 * Immutable value naming one chapter of a book and linking it by uuid to the neighbouring
 * chapters; either neighbour uuid may be null.
 */
package app.manga.entity

data class ChapterEntity(
    @JvmField
    val bookUuid: String,
    @JvmField
    val bookName: String,
    @JvmField
    val bookType: Int,
    @JvmField
    val chapterName: String,
    @JvmField
    val chapterUuid: String,
    @JvmField
    val chapterNextUuid: String?,
    @JvmField
    val chapterPrevUuid: String?

) {
    /**
     * The bookType field prints under the label mChapterType.
     */
    override fun toString(): String =
        "MangaXChapterEntity(mBookUuid=$bookUuid, mBookName=$bookName, mChapterType=$bookType" +
            ", mChapterName=$chapterName, mChapterCurrentUuid=$chapterUuid" +
            ", mChapterNextUuid=$chapterNextUuid, mChapterPrevUuid=$chapterPrevUuid)"
}
