package database.statements;

import androidx.appcompat.app.llliI_2;

import com.mivatia.mangax.database.MangaXDatabase_Impl;

public final class DatabaseAdapters {
    public final llliI_2 versionCallback;
    public final MangaXDatabase_Impl database;

    public DatabaseAdapters(MangaXDatabase_Impl database) {
        this.database = database;
        new InsertAdapter(database, 0);
        new DeleteUpdateAdapter(database, 0);
        new DeleteUpdateAdapter(database, 1);
        // These two adapters are a plain INSERT and a plain UPDATE keyed on book_uuid, both on the
        // chapter table.
        this.versionCallback = new llliI_2(24, new InsertAdapter(database, 1), new DeleteUpdateAdapter(database, 2), false);
    }
}
