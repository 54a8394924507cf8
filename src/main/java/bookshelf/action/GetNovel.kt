/*
 * Bookshelf intent holding an optional novel response, null unless given.
 */
package bookshelf.action

import com.mivatia.module_bookshelf.model.resp.BookshelfNovelResp

data class GetNovel(val bookshelfNovelResp: BookshelfNovelResp? = null) : BookshelfIntent()
