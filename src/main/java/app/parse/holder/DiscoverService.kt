/*
 * Declares Retrofit endpoints that each return a flow of a wrapped response. Every call takes the
 * request headers as a map, and the list and search calls page by offset and limit.
 */
package app.parse.holder

import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_discover.model.resp.DiscoverComicHomeResp
import com.mivatia.module_discover.model.resp.DiscoverComicTagResp
import com.mivatia.module_home.model.resp.search.SearchNovelResp
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/** The discover and search service: comic filters, comic lists and searches. */
interface DiscoverService {
    /**
     * Comic filter tags, requested by page number rather than by offset.
     */
    @GET("/api/v3/comic/tags")
    fun fetchComicTags(
        @Query("page") page: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<DiscoverComicTagResp>>

    /** Comics from [offset], [limit] of them, in [ordering], of tag [top] when it is not empty. */
    @GET("/api/v3/comics")
    fun fetchComicHome(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("ordering") ordering: String,
        @Query("top") top: String,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<DiscoverComicHomeResp>>

    /**
     * Comic search by query text; it returns the same list type as the comic home list.
     */
    @GET("/api/v3/search/comic")
    fun searchComic(
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<DiscoverComicHomeResp>>

    /**
     * Novel search is sent to the search/book path and returns SearchNovelResp.
     */
    @GET("/api/v3/search/book")
    fun searchNovel(
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<SearchNovelResp>>
}
