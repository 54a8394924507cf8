/*
 * Turns each bookshelf intent into one request from offset 0. The response is reduced into a new
 * intent of the same type that carries the shelf body, and launchFlow delivers it to the screen's
 * collector.
 */
package com.mivatia.module_bookshelf.ui.viewmodel

import app.config.AppSettings
import bookshelf.action.BookshelfIntent
import bookshelf.action.GetComic
import bookshelf.action.GetNovel
import com.mivatia.base.ui.viewmodel.mvi.MviViewModel
import com.mivatia.base.ui.viewmodel.mvi.ResultReducer
import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_bookshelf.api.BookshelfService
import com.mivatia.module_bookshelf.model.resp.BookshelfComicResp
import com.mivatia.module_bookshelf.model.resp.BookshelfNovelResp
import comic.api.ApiClient

/** The bookshelf: [GetComic] brings the comics collected, [GetNovel] the novels, up to [LIMIT] of each. */
class BookshelfViewModel : MviViewModel<BookshelfIntent>() {
    /**
     * This is a getter, so every access builds the service through ApiClient again.
     */
    private val service get() = ApiClient.create(BookshelfService::class.java)

    override fun handleIntent(action: BookshelfIntent) = when (action) {
        is GetComic -> launchFlow(action, service.fetchComics(0, LIMIT, AppSettings.headers),
            ResultReducer { GetComic((it as MangaXResultResp<*>).mResults as BookshelfComicResp) })
        is GetNovel -> launchFlow(action, service.fetchNovels(0, LIMIT, AppSettings.headers),
            ResultReducer { GetNovel((it as MangaXResultResp<*>).mResults as BookshelfNovelResp) })
    }

    /**
     * With offset 0 and this limit, a shelf of up to 999 items comes in a single page.
     */
    companion object {
        /** The most a shelf holds. */
        const val LIMIT = 999
    }
}
