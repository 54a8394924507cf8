/*
 * Immutable record of where an account stands in reading one comic: the chapter by uuid and id,
 * the page position with an offset, and the creation and update times.
 */
package app.manga.entity

import java.util.Date

data class ReaderComicEntity(
    @JvmField
    val account: String,
    @JvmField
    val comicUuid: String,
    @JvmField
    val chapterUuid: String,
    @JvmField
    val chapterId: Int,
    @JvmField
    val chapterPagePosition: Int,
    @JvmField
    val chapterPagePositionOffset: Int,
    @JvmField
    val updatedAt: Date,
    @JvmField
    val createdAt: Date

) {
    /**
     * The dates print through Date.toString, so in the JVM's default time zone.
     */
    override fun toString(): String =
        "MangaXMineReaderComicEntity(mAccount=$account, mComicUUID=$comicUuid, mChapterUUID=$chapterUuid" +
            ", mChapterId=$chapterId, mChapterPagePosition=$chapterPagePosition" +
            ", mChapterPagePositionOffset=$chapterPagePositionOffset, mUpdatedAt=$updatedAt, mCreatedAt=$createdAt)"
}
