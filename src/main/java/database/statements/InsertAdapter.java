/*
 * Supplies the SQL text and parameter binding for inserting one row into the chapter, comic reader
 * or account table, chosen by variant. Each table has a pair of variants. The even one uses INSERT
 * OR REPLACE, which in SQLite deletes a row that clashes on a unique key before inserting. The odd
 * one is a plain INSERT, which fails on such a clash. bind fills placeholders by position in the
 * matching statement's column order, so createQuery and bind must be used with the same variant.
 */
package database.statements;

import app.manga.entity.AccountEntity;
import app.manga.entity.ChapterEntity;
import app.manga.entity.ReaderComicEntity;
import app.db.sqlite.SQLiteStatementWrapper;

import com.mivatia.mangax.database.MangaXDatabase;

public final class InsertAdapter extends binding.EntityAdapter {
    /**
     * Variants 0 and 1 are for chapters, 2 and 3 for comic reader rows, and 4 and the default for
     * accounts. Any value from 5 up, or below 0, selects the plain account INSERT.
     */
    public final int variant;

    public InsertAdapter(MangaXDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    public final String createQuery() {
        switch (variant) {
            case 0:
                // If book_uuid is a unique or primary key, saving a second chapter for the same
                // book replaces the old row here, whereas variant 1 would fail on it.
                return "INSERT OR REPLACE INTO `copymanga_book_chapter_table` (`book_uuid`,`book_name`,`book_type`,`chapter_name`,`chapter_uuid`,`chapter_next_uuid`,`chapter_prev_uuid`) VALUES (?,?,?,?,?,?,?)";
            case 1:
                return "INSERT INTO `copymanga_book_chapter_table` (`book_uuid`,`book_name`,`book_type`,`chapter_name`,`chapter_uuid`,`chapter_next_uuid`,`chapter_prev_uuid`) VALUES (?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `copymanga_comic_reader_table` (`account`,`comic_uuid`,`chapter_uuid`,`chapter_id`,`chapter_page_position`,`chapter_page_position_offset`,`update_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT INTO `copymanga_comic_reader_table` (`account`,`comic_uuid`,`chapter_uuid`,`chapter_id`,`chapter_page_position`,`chapter_page_position_offset`,`update_at`,`created_at`) VALUES (?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `copymanga_account_table` (`username`,`password`,`nickname`,`gender`,`token`,`icon`,`create_date`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `copymanga_account_table` (`username`,`password`,`nickname`,`gender`,`token`,`icon`,`create_date`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SQLiteStatementWrapper statement, Object entity) {
        // If the entity does not match the variant's table, the cast throws ClassCastException.
        switch (variant) {
            case 0: {
                ChapterEntity chapter = (ChapterEntity) entity;
                statement.bindString(1, chapter.bookUuid);
                statement.bindString(2, chapter.bookName);
                statement.bindLong(3, chapter.bookType);
                statement.bindString(4, chapter.chapterName);
                statement.bindString(5, chapter.chapterUuid);
                // Positions 6 and 7 take SQL NULL when the next or previous chapter uuid is null.
                // Insert statements have no WHERE key, so binding ends at position 7.
                String nextUuid = chapter.chapterNextUuid;
                if (nextUuid == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, nextUuid);
                }
                String prevUuid = chapter.chapterPrevUuid;
                if (prevUuid == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindString(7, prevUuid);
                    return;
                }
            }
            case 1: {
                // Binds exactly as variant 0. Only the statement's conflict handling differs.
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
                    return;
                } else {
                    statement.bindString(7, prevUuid);
                    return;
                }
            }
            case 2: {
                ReaderComicEntity reader = (ReaderComicEntity) entity;
                statement.bindString(1, reader.account);
                statement.bindString(2, reader.comicUuid);
                statement.bindString(3, reader.chapterUuid);
                statement.bindLong(4, reader.chapterId);
                statement.bindLong(5, reader.chapterPagePosition);
                statement.bindLong(6, reader.chapterPagePositionOffset);
                // Dates are stored as the long from getTime(), so a null updatedAt or createdAt
                // throws NullPointerException here. No reader field is checked for null.
                statement.bindLong(7, Long.valueOf(reader.updatedAt.getTime()));
                statement.bindLong(8, Long.valueOf(reader.createdAt.getTime()));
                return;
            }
            case 3: {
                // Binds exactly as variant 2, for the plain INSERT.
                ReaderComicEntity reader = (ReaderComicEntity) entity;
                statement.bindString(1, reader.account);
                statement.bindString(2, reader.comicUuid);
                statement.bindString(3, reader.chapterUuid);
                statement.bindLong(4, reader.chapterId);
                statement.bindLong(5, reader.chapterPagePosition);
                statement.bindLong(6, reader.chapterPagePositionOffset);
                statement.bindLong(7, Long.valueOf(reader.updatedAt.getTime()));
                statement.bindLong(8, Long.valueOf(reader.createdAt.getTime()));
                return;
            }
            case 4: {
                AccountEntity account = (AccountEntity) entity;
                statement.bindString(1, account.username);
                // password, gender and icon become SQL NULL when null. The remaining account
                // strings are bound without a check.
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
                return;
            }
            default: {
                // Binds exactly as variant 4. It is used for variant 5 and any value outside 0 to
                // 4.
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
                return;
            }
        }
    }
}
