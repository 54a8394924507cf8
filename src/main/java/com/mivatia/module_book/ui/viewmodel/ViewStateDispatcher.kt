package com.mivatia.module_book.ui.viewmodel

import android.view.View
import app.binding2.ReaderLoadingBinding
import com.mivatia.module_main.ui.fragment.ImageFragment
import imageload.ImageRequest
import imageload.LoadFinish
import imageload.LoadStart
import imageload.ProgressListener
import openhelper.ValidationOutcome
import sqlite.SqlDatabase
import tableinfo.ColumnInfo
import tableinfo.IndexInfo
import tableinfo.TableSchema
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

/**
 * The smallest version of this class that the database needs: its schema methods, as the whole
 * file in src/unbuilt/java has them. The whole file replaces this one when it comes in.
 */
class ViewStateDispatcher : ProgressListener {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * At load start the progress text shows "-1%" until real progress arrives.
     */
    override fun setProgressPlaceholder(request: ImageRequest, start: LoadStart) {
        val binding = (target as ImageFragment).mBinding!!
        (binding as ReaderLoadingBinding).messageView.text = "-1%"
    }

    /**
     * INVISIBLE hides the loading views but keeps their layout space.
     */
    override fun hideOverlayViews(request: ImageRequest, finish: LoadFinish) {
        val f4 = target as ImageFragment
        (f4.mBinding!! as ReaderLoadingBinding).progressIndicator.visibility = View.INVISIBLE
        (f4.mBinding!! as ReaderLoadingBinding).messageView.visibility = View.INVISIBLE
    }

    companion object {

        /**
         * Tables are checked in a fixed order. The first mismatch returns failure with the
         * expected and found schemas, and later tables are not checked. Success is returned only
         * when all four tables match.
         */
        @JvmStatic
        fun validateCopymangaSchema(database: SqlDatabase): ValidationOutcome {
            val _columnsCopymangaAccountTable = HashMap<String, ColumnInfo>(7).apply {
                put("username", ColumnInfo(1, 1, "username", "TEXT", null, true))
                put("password", ColumnInfo(0, 1, "password", "TEXT", null, false))
                put("nickname", ColumnInfo(0, 1, "nickname", "TEXT", null, true))
                put("gender", ColumnInfo(0, 1, "gender", "TEXT", null, false))
                put("token", ColumnInfo(0, 1, "token", "TEXT", null, true))
                put("icon", ColumnInfo(0, 1, "icon", "TEXT", null, false))
                put("create_date", ColumnInfo(0, 1, "create_date", "TEXT", null, true))
            }

            val _foreignKeysCopymangaAccountTable = HashSet<Any>(0)

            val _indicesCopymangaAccountTable = HashSet<Any>(0)

            val _infoCopymangaAccountTable = TableSchema(
                "copymanga_account_table",
                _columnsCopymangaAccountTable,
                _foreignKeysCopymangaAccountTable,
                _indicesCopymangaAccountTable
            )

            val _existingCopymangaAccountTable = TableSchema.read(database, "copymanga_account_table")

            if (_infoCopymangaAccountTable != _existingCopymangaAccountTable) {
                return ValidationOutcome(
                    "copymanga_account_table(com.mivatia.mangax.database.entity.MangaXMineAccountEntity).\n Expected:\n" +
                        "$_infoCopymangaAccountTable\n Found:\n$_existingCopymangaAccountTable",
                    false
                )
            }

            val _columnsCopymangaBookChapterTable = HashMap<String, ColumnInfo>(7).apply {
                put("book_uuid", ColumnInfo(1, 1, "book_uuid", "TEXT", null, true))
                put("book_name", ColumnInfo(0, 1, "book_name", "TEXT", null, true))
                put("book_type", ColumnInfo(0, 1, "book_type", "INTEGER", null, true))
                put("chapter_name", ColumnInfo(0, 1, "chapter_name", "TEXT", null, true))
                put("chapter_uuid", ColumnInfo(0, 1, "chapter_uuid", "TEXT", null, true))
                put("chapter_next_uuid", ColumnInfo(0, 1, "chapter_next_uuid", "TEXT", null, false))
                put("chapter_prev_uuid", ColumnInfo(0, 1, "chapter_prev_uuid", "TEXT", null, false))
            }

            val _foreignKeysCopymangaBookChapterTable = HashSet<Any>(0)

            val _indicesCopymangaBookChapterTable = HashSet<Any>(0)

            val _infoCopymangaBookChapterTable = TableSchema(
                "copymanga_book_chapter_table",
                _columnsCopymangaBookChapterTable,
                _foreignKeysCopymangaBookChapterTable,
                _indicesCopymangaBookChapterTable
            )

            val _existingCopymangaBookChapterTable = TableSchema.read(database, "copymanga_book_chapter_table")

            if (_infoCopymangaBookChapterTable != _existingCopymangaBookChapterTable) {
                return ValidationOutcome(
                    "copymanga_book_chapter_table(com.mivatia.mangax.database.entity.MangaXChapterEntity).\n Expected:\n" +
                        "$_infoCopymangaBookChapterTable\n Found:\n$_existingCopymangaBookChapterTable",
                    false
                )
            }

            // The first ColumnInfo argument is the column's position in the primary key (0 means
            // not a key column), and the last argument is NOT NULL. Here account is 1 and
            // comic_uuid is 2, matching PRIMARY KEY(`account`, `comic_uuid`) in
            // createCopymangaTables.
            val _columnsCopymangaComicReaderTable = HashMap<String, ColumnInfo>(8).apply {
                put("account", ColumnInfo(1, 1, "account", "TEXT", null, true))
                put("comic_uuid", ColumnInfo(2, 1, "comic_uuid", "TEXT", null, true))
                put("chapter_uuid", ColumnInfo(0, 1, "chapter_uuid", "TEXT", null, true))
                put("chapter_id", ColumnInfo(0, 1, "chapter_id", "INTEGER", null, true))
                put(
                    "chapter_page_position",
                    ColumnInfo(0, 1, "chapter_page_position", "INTEGER", null, true)
                )
                put(
                    "chapter_page_position_offset",
                    ColumnInfo(0, 1, "chapter_page_position_offset", "INTEGER", null, true)
                )
                put("update_at", ColumnInfo(0, 1, "update_at", "INTEGER", null, true))
                put("created_at", ColumnInfo(0, 1, "created_at", "INTEGER", null, true))
            }

            val _foreignKeysCopymangaComicReaderTable = HashSet<Any>(0)

            // This index must equal the CREATE INDEX in createCopymangaTables: same name, not
            // unique, one ascending column. Any drift fails validation.
            val _indicesCopymangaComicReaderTable = HashSet<Any>(1).apply {
                add(
                    IndexInfo(
                        "index_copymanga_comic_reader_table_comic_uuid",
                        false,
                        Arrays.asList("comic_uuid"),
                        Arrays.asList("ASC")
                    )
                )
            }

            val _infoCopymangaComicReaderTable = TableSchema(
                "copymanga_comic_reader_table",
                _columnsCopymangaComicReaderTable,
                _foreignKeysCopymangaComicReaderTable,
                _indicesCopymangaComicReaderTable
            )

            val _existingCopymangaComicReaderTable = TableSchema.read(database, "copymanga_comic_reader_table")

            if (_infoCopymangaComicReaderTable != _existingCopymangaComicReaderTable) {
                return ValidationOutcome(
                    "copymanga_comic_reader_table(com.mivatia.mangax.database.entity.MangaXMineReaderComicEntity).\n Expected:\n" +
                        "$_infoCopymangaComicReaderTable\n Found:\n$_existingCopymangaComicReaderTable",
                    false
                )
            }

            val _columnsCopymangaComicChapterPageTable = HashMap<String, ColumnInfo>(11).apply {
                // mID is INTEGER PRIMARY KEY AUTOINCREMENT, so it is key position 1 and NOT NULL.
                put("mID", ColumnInfo(1, 1, "mID", "INTEGER", null, true))
                put("timestamp", ColumnInfo(0, 1, "timestamp", "TEXT", null, true))
                put("comic_name", ColumnInfo(0, 1, "comic_name", "TEXT", null, true))
                put("pathword", ColumnInfo(0, 1, "pathword", "TEXT", null, true))
                put("uuid", ColumnInfo(0, 1, "uuid", "TEXT", null, true))
                put("chapter_id", ColumnInfo(0, 1, "chapter_id", "TEXT", null, true))
                put("chapter_name", ColumnInfo(0, 1, "chapter_name", "TEXT", null, true))
                put("chapter_count", ColumnInfo(0, 1, "chapter_count", "INTEGER", null, true))
                put("chapter_update", ColumnInfo(0, 1, "chapter_update", "TEXT", null, true))
                put("chapter_next_uuid", ColumnInfo(0, 1, "chapter_next_uuid", "TEXT", null, false))
                put("chapter_prev_uuid", ColumnInfo(0, 1, "chapter_prev_uuid", "TEXT", null, false))
            }

            val _foreignKeysCopymangaComicChapterPageTable = HashSet<Any>(0)

            val _indicesCopymangaComicChapterPageTable = HashSet<Any>(0)

            val _infoCopymangaComicChapterPageTable = TableSchema(
                "copymanga_comic_chapter_page_table",
                _columnsCopymangaComicChapterPageTable,
                _foreignKeysCopymangaComicChapterPageTable,
                _indicesCopymangaComicChapterPageTable
            )

            val _existingCopymangaComicChapterPageTable =
                TableSchema.read(database, "copymanga_comic_chapter_page_table")

            if (_infoCopymangaComicChapterPageTable != _existingCopymangaComicChapterPageTable) {
                return ValidationOutcome(
                    "copymanga_comic_chapter_page_table(com.mivatia.mangax.database.entity.MangaXComicChapterPageEntity).\n Expected:\n" +
                        "$_infoCopymangaComicChapterPageTable\n Found:\n$_existingCopymangaComicChapterPageTable",
                    false
                )
            }

            return ValidationOutcome(null, true)
        }

        @JvmStatic
        fun createCopymangaTables(database: SqlDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `copymanga_account_table` (`username` TEXT NOT NULL, `password` TEXT, `nickname` TEXT NOT NULL, `gender` TEXT, `token` TEXT NOT NULL, `icon` TEXT, `create_date` TEXT NOT NULL, PRIMARY KEY(`username`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `copymanga_book_chapter_table` (`book_uuid` TEXT NOT NULL, `book_name` TEXT NOT NULL, `book_type` INTEGER NOT NULL, `chapter_name` TEXT NOT NULL, `chapter_uuid` TEXT NOT NULL, `chapter_next_uuid` TEXT, `chapter_prev_uuid` TEXT, PRIMARY KEY(`book_uuid`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `copymanga_comic_reader_table` (`account` TEXT NOT NULL, `comic_uuid` TEXT NOT NULL, `chapter_uuid` TEXT NOT NULL, `chapter_id` INTEGER NOT NULL, `chapter_page_position` INTEGER NOT NULL, `chapter_page_position_offset` INTEGER NOT NULL, `update_at` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`account`, `comic_uuid`))")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_copymanga_comic_reader_table_comic_uuid` ON `copymanga_comic_reader_table` (`comic_uuid`)")
            database.execSQL("CREATE TABLE IF NOT EXISTS `copymanga_comic_chapter_page_table` (`mID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` TEXT NOT NULL, `comic_name` TEXT NOT NULL, `pathword` TEXT NOT NULL, `uuid` TEXT NOT NULL, `chapter_id` TEXT NOT NULL, `chapter_name` TEXT NOT NULL, `chapter_count` INTEGER NOT NULL, `chapter_update` TEXT NOT NULL, `chapter_next_uuid` TEXT, `chapter_prev_uuid` TEXT)")
            // IF NOT EXISTS keeps reruns harmless for existing tables. INSERT OR REPLACE keeps a
            // single row at id 42, overwritten on every run.
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c5a1f14823e96ab2527345f78caa7d2d')")
        }
    }
}
