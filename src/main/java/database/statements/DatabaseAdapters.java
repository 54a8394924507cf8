/*
 * Reads and writes rows of copymanga_book_chapter_table, one row per book matched by book_uuid.
 * Writes go through versionCallback, which is built from the plain chapter INSERT and UPDATE
 * adapters. Reads run raw queries and map each row by column position into a ChapterEntity.
 */
package database.statements;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.llliI_2;

import app.manga.entity.ChapterEntity;

import com.mivatia.mangax.database.MangaXDatabase_Impl;

public final class DatabaseAdapters {
    public final llliI_2 versionCallback;
    public final MangaXDatabase_Impl database;

    public DatabaseAdapters(MangaXDatabase_Impl database) {
        this.database = database;
        new InsertAdapter(database, 0);
        new DeleteUpdateAdapter(database, 0);
        new DeleteUpdateAdapter(database, 1);
        // The llliI_2 gets InsertAdapter variant 1 (INSERT with no conflict clause) and
        // DeleteUpdateAdapter variant 2 (plain UPDATE matched by book_uuid). upsert below relies
        // on this pairing.
        this.versionCallback = new llliI_2(24, new InsertAdapter(database, 1), new DeleteUpdateAdapter(database, 2), false);
    }

    /** Keeps the chapter being read of its book, in place of the one kept before. */
    public void upsert(ChapterEntity chapter) {
        versionCallback.upsert(chapter);
    }

    public ChapterEntity find(String bookUuid) {
        // Only the first matching row is read. Try-with-resources closes the cursor on every path,
        // the null return included.
        try (Cursor cursor = database.query("SELECT * FROM `copymanga_book_chapter_table` WHERE `book_uuid` = ?", bookUuid)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Assumes SELECT * returns columns in the order the insert statements name them: 0
            // book_uuid, 1 book_name, 2 book_type (read as int), 3 chapter_name, 4 chapter_uuid, 5
            // next and 6 previous chapter uuid.
            return new ChapterEntity(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5), cursor.getString(6));
        }
    }

    /** The books of a type (0 a comic, 1 a novel) read so far, each with its chapter, from offset, at most limit. */
    public List<ChapterEntity> findAll(int bookType, int offset, int limit) {
        List<ChapterEntity> chapters = new ArrayList<>();
        // rowid DESC puts the most recently inserted rows first. Bind values follow placeholder
        // order, limit before offset. With offset 20 and limit 10, the 21st to 30th newest rows of
        // that type come back, and the list is empty when none match.
        try (Cursor cursor = database.query("SELECT * FROM `copymanga_book_chapter_table` WHERE `book_type` = ? ORDER BY rowid DESC LIMIT ? OFFSET ?",
                String.valueOf(bookType), String.valueOf(limit), String.valueOf(offset))) {
            while (cursor.moveToNext()) {
                chapters.add(new ChapterEntity(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            }
        }
        return chapters;
    }
}
