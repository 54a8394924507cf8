/*
 * Bookshelf intent carrying an optional comic response, null by default.
 */
package bookshelf.action

import com.mivatia.module_bookshelf.model.resp.BookshelfComicResp

data class GetComic(val bookshelfComicResp: BookshelfComicResp? = null) : BookshelfIntent()
