/*
 * Supplies the SQL text and parameter binding for deleting or updating one row in the chapter,
 * comic reader or account table, chosen by variant. Each table gets three variants in a row: a
 * DELETE by key, an UPDATE OR ABORT, and a plain UPDATE. Both updates rewrite every column and
 * find the row by its key. createQuery and bind must be used with the same variant, because bind
 * fills placeholders by position for exactly that statement. The entity passed must be the type
 * that variant casts to.
 */
package database.statements;

import app.manga.entity.AccountEntity;
import app.manga.entity.ChapterEntity;
import app.manga.entity.ReaderComicEntity;
import app.db.sqlite.SQLiteStatementWrapper;

import com.mivatia.mangax.database.MangaXDatabase;

public final class DeleteUpdateAdapter extends binding.EntityAdapter {
    /**
     * Variants 0 to 2 are for chapters, 3 to 5 for comic reader rows, and 6 and 7 for accounts.
     * Variant 8, and any other value including negatives, falls to the default, the plain account
     * UPDATE.
     */
    public final int variant;

    public DeleteUpdateAdapter(MangaXDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                return "DELETE FROM `copymanga_book_chapter_table` WHERE `book_uuid` = ?";
            case 1:
                // In SQLite a plain UPDATE also resolves constraint conflicts by ABORT, so
                // variants 1 and 2 behave the same, and bind treats them identically.
                return "UPDATE OR ABORT `copymanga_book_chapter_table` SET `book_uuid` = ?,`book_name` = ?,`book_type` = ?,`chapter_name` = ?,`chapter_uuid` = ?,`chapter_next_uuid` = ?,`chapter_prev_uuid` = ? WHERE `book_uuid` = ?";
            case 2:
                return "UPDATE `copymanga_book_chapter_table` SET `book_uuid` = ?,`book_name` = ?,`book_type` = ?,`chapter_name` = ?,`chapter_uuid` = ?,`chapter_next_uuid` = ?,`chapter_prev_uuid` = ? WHERE `book_uuid` = ?";
            case 3:
                // Reader rows are matched by account and comic_uuid together, so the delete binds
                // both.
                return "DELETE FROM `copymanga_comic_reader_table` WHERE `account` = ? AND `comic_uuid` = ?";
            case 4:
                return "UPDATE OR ABORT `copymanga_comic_reader_table` SET `account` = ?,`comic_uuid` = ?,`chapter_uuid` = ?,`chapter_id` = ?,`chapter_page_position` = ?,`chapter_page_position_offset` = ?,`update_at` = ?,`created_at` = ? WHERE `account` = ? AND `comic_uuid` = ?";
            case 5:
                return "UPDATE `copymanga_comic_reader_table` SET `account` = ?,`comic_uuid` = ?,`chapter_uuid` = ?,`chapter_id` = ?,`chapter_page_position` = ?,`chapter_page_position_offset` = ?,`update_at` = ?,`created_at` = ? WHERE `account` = ? AND `comic_uuid` = ?";
            case 6:
                return "DELETE FROM `copymanga_account_table` WHERE `username` = ?";
            case 7:
                return "UPDATE OR ABORT `copymanga_account_table` SET `username` = ?,`password` = ?,`nickname` = ?,`gender` = ?,`token` = ?,`icon` = ?,`create_date` = ? WHERE `username` = ?";
            default:
                return "UPDATE `copymanga_account_table` SET `username` = ?,`password` = ?,`nickname` = ?,`gender` = ?,`token` = ?,`icon` = ?,`create_date` = ? WHERE `username` = ?";
        }
    }

    @Override
    public final void bind(SQLiteStatementWrapper statement, Object entity) {
        // If the entity does not match the variant's table, the cast throws ClassCastException
        // before anything is bound.
        switch (variant) {
            case 0:
                // Only the key is bound, since this statement has a single placeholder.
                statement.bindString(1, ((ChapterEntity) entity).bookUuid);
                return;
            case 1: {
                ChapterEntity chapter = (ChapterEntity) entity;
                statement.bindString(1, chapter.bookUuid);
                statement.bindString(2, chapter.bookName);
                statement.bindLong(3, chapter.bookType);
                statement.bindString(4, chapter.chapterName);
                statement.bindString(5, chapter.chapterUuid);
                // Only the next and previous chapter uuids are checked for null and stored as SQL
                // NULL. The other string fields go straight to bindString.
                String nextUuid = chapter.chapterNextUuid;
                if (nextUuid == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, nextUuid);
                }
                String prevUuid = chapter.chapterPrevUuid;
                if (prevUuid == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, prevUuid);
                }
                // Position 8 is the WHERE key. It comes from the same bookUuid as position 1, so
                // the update rewrites the row's columns but never moves it to another key.
                statement.bindString(8, chapter.bookUuid);
                return;
            }
            case 2: {
                ChapterEntity chapter = (ChapterEntity) entity;
                statement.bindString(1, chapter.bookUuid);
                statement.bindString(2, chapter.bookName);
                statement.bindLong(3, chapter.bookType);
                statement.bindString(4, chapter.chapterName);
                statement.bindString(5, chapter.chapterUuid);
                String nextUuid = chapter.chapterNextUuid;
                if (nextUuid == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, nextUuid);
                }
                String prevUuid = chapter.chapterPrevUuid;
                if (prevUuid == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, prevUuid);
                }
                statement.bindString(8, chapter.bookUuid);
                return;
            }
            case 3: {
                ReaderComicEntity reader = (ReaderComicEntity) entity;
                statement.bindString(1, reader.account);
                statement.bindString(2, reader.comicUuid);
                return;
            }
            case 4: {
                ReaderComicEntity reader = (ReaderComicEntity) entity;
                statement.bindString(1, reader.account);
                statement.bindString(2, reader.comicUuid);
                statement.bindString(3, reader.chapterUuid);
                statement.bindLong(4, reader.chapterId);
                statement.bindLong(5, reader.chapterPagePosition);
                statement.bindLong(6, reader.chapterPagePositionOffset);
                // Timestamps are stored as the long returned by getTime() on each date. A null
                // updatedAt or createdAt throws NullPointerException here, before the statement
                // runs.
                statement.bindLong(7, Long.valueOf(reader.updatedAt.getTime()));
                statement.bindLong(8, Long.valueOf(reader.createdAt.getTime()));
                // Positions 9 and 10 repeat account and comic_uuid for the WHERE clause. Because
                // they equal positions 1 and 2, the row keeps its key.
                statement.bindString(9, reader.account);
                statement.bindString(10, reader.comicUuid);
                return;
            }
            case 5: {
                ReaderComicEntity reader = (ReaderComicEntity) entity;
                statement.bindString(1, reader.account);
                statement.bindString(2, reader.comicUuid);
                statement.bindString(3, reader.chapterUuid);
                statement.bindLong(4, reader.chapterId);
                statement.bindLong(5, reader.chapterPagePosition);
                statement.bindLong(6, reader.chapterPagePositionOffset);
                statement.bindLong(7, Long.valueOf(reader.updatedAt.getTime()));
                statement.bindLong(8, Long.valueOf(reader.createdAt.getTime()));
                statement.bindString(9, reader.account);
                statement.bindString(10, reader.comicUuid);
                return;
            }
            case 6:
                statement.bindString(1, ((AccountEntity) entity).username);
                return;
            case 7: {
                AccountEntity account = (AccountEntity) entity;
                statement.bindString(1, account.username);
                // password, gender and icon are the only account fields turned into SQL NULL when
                // null. username, nickname, token and createDate are bound without a check.
                String password = account.password;
                if (password == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, password);
                }
                statement.bindString(3, account.nickname);
                String gender = account.gender;
                if (gender == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, gender);
                }
                statement.bindString(5, account.token);
                String icon = account.icon;
                if (icon == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, icon);
                }
                statement.bindString(7, account.createDate);
                // Position 8 finds the row by the same username written at position 1.
                statement.bindString(8, account.username);
                return;
            }
            default: {
                // Binds exactly as variant 7. The only difference is that the statement has no OR
                // ABORT clause.
                AccountEntity account = (AccountEntity) entity;
                statement.bindString(1, account.username);
                String password = account.password;
                if (password == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, password);
                }
                statement.bindString(3, account.nickname);
                String gender = account.gender;
                if (gender == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, gender);
                }
                statement.bindString(5, account.token);
                String icon = account.icon;
                if (icon == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, icon);
                }
                statement.bindString(7, account.createDate);
                statement.bindString(8, account.username);
                return;
            }
        }
    }
}
