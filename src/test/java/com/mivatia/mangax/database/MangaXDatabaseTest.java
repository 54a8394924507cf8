/*
 * Opens the app's generated database implementation against Robolectric's SQLite and checks its
 * schema, its insert and delete-or-update adapters for three entities, and that saved rows survive
 * a new instance. Each test works in its own named file so rows do not leak between them, while
 * the last uses getInstance and then opens the same file by name. The schema test edits the file
 * directly with SQLiteDatabase between openings, so the next instance finds a table or index that
 * no longer matches its entities.
 */
package com.mivatia.mangax.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import app.manga.entity.AccountEntity;
import app.manga.entity.ChapterEntity;
import app.manga.entity.ReaderComicEntity;
import database.statements.DatabaseAdapters;
import database.statements.DeleteUpdateAdapter;
import database.statements.InsertAdapter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's database under Robolectric's SQLite: its schema, its entity adapters, and a restart. */
@RunWith(RobolectricTestRunner.class)
public class MangaXDatabaseTest {
  /**
   * The Robolectric application supplies the context and the database paths for every file here.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void createsItsTablesAndRefusesOnesThatDiffer() {
    MangaXDatabase database = new MangaXDatabase_Impl(app, "fresh");
    List<String> names = new ArrayList<>();
    // sql IS NOT NULL leaves out SQLite's automatic indexes, which have no CREATE statement, so
    // only the four tables and the one declared index remain, sorted by name.
    try (Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE name LIKE '%copymanga%' AND sql IS NOT NULL ORDER BY name")) {
      while (cursor.moveToNext()) {
        names.add(cursor.getString(0));
      }
    }
    assertEquals(List.of("copymanga_account_table", "copymanga_book_chapter_table",
        "copymanga_comic_chapter_page_table", "copymanga_comic_reader_table",
        "index_copymanga_comic_reader_table_comic_uuid"), names);

    // A column that is NOT NULL on disk but nullable in the entity.
    SQLiteDatabase file = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("fresh"), null);
    file.execSQL("DROP TABLE copymanga_account_table");
    file.execSQL("CREATE TABLE copymanga_account_table (username TEXT NOT NULL, password TEXT NOT NULL,"
        + " nickname TEXT NOT NULL, gender TEXT, token TEXT NOT NULL, icon TEXT, create_date TEXT NOT NULL,"
        + " PRIMARY KEY(username))");
    file.close();
    // A new instance on the altered file must fail once it is used, with an IllegalStateException
    // naming the table whose columns differ.
    IllegalStateException columnDiffers = assertThrows(IllegalStateException.class,
        () -> new MangaXDatabase_Impl(app, "fresh").accountDao().find("reader"));
    assertTrue(columnDiffers.getMessage().contains("copymanga_account_table"));

    // An index that the entity declares is missing.
    database = new MangaXDatabase_Impl(app, "no_index");
    // The first query creates the file with its full schema, so there is an index to drop.
    database.accountDao().find("reader");
    file = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("no_index"), null);
    file.execSQL("DROP INDEX index_copymanga_comic_reader_table_comic_uuid");
    file.close();
    IllegalStateException indexMissing = assertThrows(IllegalStateException.class,
        () -> new MangaXDatabase_Impl(app, "no_index").accountDao().find("reader"));
    // The missing index is reported under the table it belongs to.
    assertTrue(indexMissing.getMessage().contains("copymanga_comic_reader_table"));
  }

  @Test
  public void chapterAdaptersInsertReplaceUpdateDeleteAndUpsert() {
    MangaXDatabase_Impl database = new MangaXDatabase_Impl(app, "chapters");
    DatabaseAdapters chapters = database.chapterDao();
    ChapterEntity first = new ChapterEntity("book", "Book", 1, "Chapter 1", "c1", "c2", null);
    // upsert inserts when no row has the key and replaces the row otherwise, so find returns
    // whichever entity was written last.
    chapters.upsert(first);
    assertEquals(first, chapters.find("book"));
    ChapterEntity second = new ChapterEntity("book", "Book", 1, "Chapter 2", "c2", null, "c1");
    chapters.upsert(second);
    assertEquals(second, chapters.find("book"));

    // The insert adapter built with 1 refuses a second row with the key, while the one built with
    // 0 replaces it and brings back the first values.
    assertThrows(SQLiteConstraintException.class, () -> new InsertAdapter(database, 1).insert(first));
    new InsertAdapter(database, 0).insert(first);
    assertEquals(first, chapters.find("book"));
    // The adapter built with 1 updates the keyed row to the given values and reports one changed
    // row; the one built with 0 deletes it.
    assertEquals(1, new DeleteUpdateAdapter(database, 1).handle(second));
    assertEquals(second, chapters.find("book"));
    assertEquals(1, new DeleteUpdateAdapter(database, 0).handle(second));
    assertNull(chapters.find("book"));
  }

  @Test
  public void readerAdaptersInsertReplaceUpdateAndDelete() {
    MangaXDatabase database = new MangaXDatabase_Impl(app, "readers");
    ReaderComicDao readers = database.readerComicDao();
    ReaderComicEntity first = new ReaderComicEntity("reader", "comic", "c1", 1, 3, 40, new Date(2000L), new Date(1000L));
    // Both entries share the reader and comic key, so they compete for one row.
    ReaderComicEntity later = new ReaderComicEntity("reader", "comic", "c2", 2, 0, 0, new Date(3000L), new Date(1000L));
    new InsertAdapter(database, 3).insert(first);
    assertEquals(first, readers.find("reader", "comic"));
    // A second insert through adapter 3 on the same key fails, and save writes over the row
    // instead.
    assertThrows(SQLiteConstraintException.class, () -> new InsertAdapter(database, 3).insert(later));
    readers.save(later);
    assertEquals(later, readers.find("reader", "comic"));
    // Adapters 4 and 5 each update the keyed row to the entity passed and report one row;
    // delete-update adapter 3 then removes it.
    assertEquals(1, new DeleteUpdateAdapter(database, 4).handle(first));
    assertEquals(first, readers.find("reader", "comic"));
    assertEquals(1, new DeleteUpdateAdapter(database, 5).handle(later));
    assertEquals(later, readers.find("reader", "comic"));
    assertEquals(1, new DeleteUpdateAdapter(database, 3).handle(later));
    assertNull(readers.find("reader", "comic"));
  }

  @Test
  public void accountAdaptersInsertReplaceUpdateAndDelete() {
    MangaXDatabase database = new MangaXDatabase_Impl(app, "accounts");
    AccountDao accounts = database.accountDao();
    AccountEntity bare = new AccountEntity("reader", null, "Reader", null, "token1", null, "2024-01-01");
    // Password, gender and icon are null in the first entry and filled in the second, which also
    // carries a different token.
    AccountEntity full = new AccountEntity("reader", "secret", "Reader", "1", "token2", "icon.png", "2024-01-01");
    new InsertAdapter(database, 5).insert(bare);
    assertEquals(bare, accounts.find("reader"));
    assertThrows(SQLiteConstraintException.class, () -> new InsertAdapter(database, 5).insert(full));
    accounts.save(full);
    assertEquals(full, accounts.find("reader"));
    // toString leaves out the password and the token values.
    assertTrue(!full.toString().contains("secret") && !full.toString().contains("token2"));
    // Adapters 7 and 8 update the row to the passed entity; adapter 6 deletes it.
    assertEquals(1, new DeleteUpdateAdapter(database, 7).handle(bare));
    assertEquals(bare, accounts.find("reader"));
    assertEquals(1, new DeleteUpdateAdapter(database, 8).handle(full));
    assertEquals(full, accounts.find("reader"));
    assertEquals(1, new DeleteUpdateAdapter(database, 6).handle(full));
    assertNull(accounts.find("reader"));
  }

  @Test
  public void whatIsReadAndWhoLoggedInSurviveARestart() {
    MangaXDatabase database = MangaXDatabase.getInstance(app);
    AccountEntity account = new AccountEntity("reader", null, "Reader", null, "token", null, "2024-01-01");
    ChapterEntity chapter = new ChapterEntity("book", "Book", 1, "Chapter 1", "c1", "c2", null);
    ReaderComicEntity position = new ReaderComicEntity("reader", "book", "c1", 1, 5, 12, new Date(2000L), new Date(1000L));
    database.accountDao().save(account);
    database.chapterDao().upsert(chapter);
    database.readerComicDao().save(position);

    // A new instance on the same file name reads back every saved entity, so the data reached the
    // file rather than staying in the first instance.
    MangaXDatabase restarted = new MangaXDatabase_Impl(app, "mangax_database");
    assertEquals(account, restarted.accountDao().find("reader"));
    assertEquals(chapter, restarted.chapterDao().find("book"));
    assertEquals(position, restarted.readerComicDao().find("reader", "book"));
  }
}
