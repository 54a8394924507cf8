/*
 * Supplies the concrete database. Its three DAOs are each built lazily on first request and reused
 * after that. The Schema callback passed to the base constructor creates the tables on a new file
 * and verifies them every time the file is opened.
 */
package com.mivatia.mangax.database

import android.content.Context
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher
import database.statements.DatabaseAdapters
import sqlite.SqlDatabase

class MangaXDatabase_Impl(context: Context, name: String) : MangaXDatabase(context, name, Schema) {
    /**
     * by lazy makes each DAO once, on its first use, and returns that same instance on every later
     * call.
     */
    private val chapterAdapters by lazy { DatabaseAdapters(this) }
    private val readerComics by lazy { ReaderComicDao(this) }
    private val accounts by lazy { AccountDao(this) }

    override fun chapterDao(): DatabaseAdapters = chapterAdapters

    override fun readerComicDao(): ReaderComicDao = readerComics

    override fun accountDao(): AccountDao = accounts

    /** Makes the tables when the file is new, and checks them each time it is opened. */
    private object Schema : FrameworkSQLiteOpenHelper.Callback {
        override fun onCreate(database: SqlDatabase) = ViewStateDispatcher.createCopymangaTables(database)

        override fun onOpen(database: SqlDatabase) {
            val outcome = ViewStateDispatcher.validateCopymangaSchema(database)
            // When validation reports a mismatch, check throws IllegalStateException from onOpen,
            // carrying the expected-versus-found message.
            check(outcome.isValid) { "The database's tables differ from its entities: ${outcome.expectedFoundMsg}" }
        }
    }
}
