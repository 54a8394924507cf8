package com.mivatia.mangax.database

import app.manga.entity.ReaderComicEntity
import database.statements.InsertAdapter
import java.util.Date

/** Where each account stopped in each comic. */
class ReaderComicDao(private val database: MangaXDatabase) {
    private val insertOrReplace = InsertAdapter(database, 2)

    /** Keeps the position, in place of the account's earlier one in the same comic. */
    fun save(reader: ReaderComicEntity) {
        insertOrReplace.insert(reader)
    }

    fun find(account: String, comicUuid: String): ReaderComicEntity? = database.query(
        "SELECT * FROM `copymanga_comic_reader_table` WHERE `account` = ? AND `comic_uuid` = ?", account, comicUuid
    ).use {
        if (!it.moveToFirst()) null else ReaderComicEntity(
            it.getString(0), it.getString(1), it.getString(2), it.getInt(3), it.getInt(4), it.getInt(5),
            Date(it.getLong(6)), Date(it.getLong(7))
        )
    }
}
