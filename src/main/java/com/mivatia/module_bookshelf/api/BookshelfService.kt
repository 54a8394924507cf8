/*
 * Declares the Retrofit calls for the two shelves. Both take an offset and a limit for paging plus
 * the caller's header map, and return a Flow of the server's result wrapper around the shelf body.
 */
package com.mivatia.module_bookshelf.api

import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_bookshelf.model.resp.BookshelfComicResp
import com.mivatia.module_bookshelf.model.resp.BookshelfNovelResp
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/** The bookshelf service: the comics and the novels the signed-in reader collected, a page at a time. */
interface BookshelfService {
    /**
     * The comics shelf; each list entry of the body is a ComicItem.
     */
    @GET("/api/v3/member/collect/comics")
    fun fetchComics(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<BookshelfComicResp>>

    /**
     * The novels shelf sits at the books path, and its body also uses ComicItem for each entry.
     */
    @GET("/api/v3/member/collect/books")
    fun fetchNovels(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<BookshelfNovelResp>>
}
