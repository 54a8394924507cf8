package com.mivatia.mangax.database

import app.manga.entity.AccountEntity
import database.statements.InsertAdapter

/** The accounts that logged in on this device, by user name. */
class AccountDao(private val database: MangaXDatabase) {
    private val insertOrReplace = InsertAdapter(database, 4)

    /** Keeps the account, in place of an earlier row with the same user name. */
    fun save(account: AccountEntity) {
        insertOrReplace.insert(account)
    }

    fun find(username: String): AccountEntity? = database.query(
        "SELECT * FROM `copymanga_account_table` WHERE `username` = ?", username
    ).use {
        if (!it.moveToFirst()) null else AccountEntity(
            it.getString(0), it.getString(1), it.getString(2), it.getString(3), it.getString(4), it.getString(5),
            it.getString(6)
        )
    }
}
