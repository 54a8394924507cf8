package com.mivatia.mangax.database

import android.content.Context
import android.database.Cursor
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.db.sqlite.SQLiteStatementWrapper
import database.statements.DatabaseAdapters

/**
 * The app's local database, in a file that outlives the app: the accounts that logged in, the
 * chapter last read of each book and where each account stopped in each comic.
 */
abstract class MangaXDatabase(context: Context, name: String, callback: FrameworkSQLiteOpenHelper.Callback) {
    private val openHelper = FrameworkSQLiteOpenHelper.OpenHelper(context, name, 1, callback)

    fun compileStatement(sql: String): SQLiteStatementWrapper = openHelper.writable.compileStatement(sql)

    fun query(sql: String, vararg args: String): Cursor = openHelper.writable.query(sql, *args)

    abstract fun chapterDao(): DatabaseAdapters

    abstract fun readerComicDao(): ReaderComicDao

    abstract fun accountDao(): AccountDao

    companion object {
        @Volatile
        private var instance: MangaXDatabase? = null

        /** The app's one database, opened on first use. */
        @JvmStatic
        fun getInstance(context: Context): MangaXDatabase = instance ?: synchronized(this) {
            instance ?: MangaXDatabase_Impl(context.applicationContext, "mangax_database").also { instance = it }
        }
    }
}
