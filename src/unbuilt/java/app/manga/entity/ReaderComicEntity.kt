package app.manga.entity

import java.util.Date

/**
 * Saved reading position per account and comic. The toString labels differ from the property
 * names.
 */
data class ReaderComicEntity(
    val account: String,
    val comicUuid: String,
    val chapterUuid: String,
    val chapterId: Int,
    val chapterPagePosition: Int,
    val chapterPagePositionOffset: Int,
    val updatedAt: Date,
    val createdAt: Date

) {
    override fun toString(): String =
        "MangaXMineReaderComicEntity(mAccount=$account, mComicUUID=$comicUuid, mChapterUUID=$chapterUuid" +
            ", mChapterId=$chapterId, mChapterPagePosition=$chapterPagePosition" +
            ", mChapterPagePositionOffset=$chapterPagePositionOffset, mUpdatedAt=$updatedAt, mCreatedAt=$createdAt)"
}
