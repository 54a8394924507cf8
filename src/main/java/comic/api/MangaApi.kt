/*
 * Declares Retrofit endpoints for comic and novel details, chapters and catalogues, comments,
 * chapter roasts and collecting titles. Each method takes a header map that Retrofit attaches to
 * that one request, and returns a Flow of the parsed body. Path placeholders such as {pathword}
 * are filled from the annotated parameters, while fixed flags like _update=true are written into
 * the path strings. Writes send form-encoded POST bodies and come back in
 * MangaXNullableResultResp, while every read except getByUrl comes back in MangaXResultResp.
 */
package comic.api

import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import com.mivatia.mangax.model.resp.MangaXNullableResultResp
import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_book.model.resp.ComicBrowserResp
import com.mivatia.module_book.model.resp.ComicCommentListResp
import com.mivatia.module_book.model.resp.ComicCommentResp
import com.mivatia.module_book.model.resp.ComicInfoResp
import com.mivatia.module_book.model.resp.NovelBrowserResp
import com.mivatia.module_book.model.resp.NovelCatelogueResp
import com.mivatia.module_book.model.resp.NovelInfoResp
import com.mivatia.module_book.model.resp.comic_comment_total.ComicTotalCommentResp

import kotlinx.coroutines.flow.Flow

interface MangaApi {

    /**
     * Takes a full or relative URL at call time and returns the body unparsed, with no result
     * wrapper.
     */
    @GET
    fun getByUrl(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Flow<ResponseBody>

    /*
        manga
     */

    @GET("/api/v3/comic2/{pathword}/query?platform=3&_update=true")
    fun getComicBrowser(
        @Path("pathword") pathword: String,
        @HeaderMap headers: Map<String, String>
    ) : Flow<MangaXResultResp<ComicBrowserResp>>

    /**
     * The volume list payload is typed Any, so parsing its shape is left to the caller.
     */
    @GET("/api/v3/book/{pathword}/volumes")
    fun getComicVolumes(
        @Path("pathword") pathword: String,
        @HeaderMap headers: Map<String, String>
    ) : Flow<MangaXResultResp<Any>>

    @GET("/api/v3/book/{pathword}?_update=true")
    fun getNovelInfo(
        @Path("pathword") pathword: String,
        @HeaderMap headers: Map<String, String>
    ) : Flow<MangaXResultResp<NovelInfoResp>>

    /**
     * comic_id and comment form the body, and the nullable wrapper allows a result with no
     * payload.
     */
    @FormUrlEncoded
    @POST("/api/v3/member/comment")
    fun postComment(
        @Field("comic_id") comicId: String,
        @Field("comment") comment: String,
        @HeaderMap headers: Map<String, String>
    ) : Flow<MangaXNullableResultResp<Any>>

    @GET("/api/v3/book/{pathword}/query")
    fun getNovelBrowser(
        @Path("pathword") pathword: String,
        @HeaderMap headers: Map<String, String>
    ) : Flow<MangaXResultResp<NovelBrowserResp>>

    /**
     * Like getComicBrowser, this uses the comic2 path with platform=3 fixed in the query.
     */
    @GET("/api/v3/comic2/{pathword}?platform=3&_update=true")
    fun getComicInfo(
        @Path("pathword") pathword: String,
        @HeaderMap headers: Map<String, String>
    ) : Flow<MangaXResultResp<ComicInfoResp>>

    /**
     * Unlike postCollectBook, this also sends an _update field, and isCollect travels as an
     * integer.
     */
    @FormUrlEncoded
    @POST("/api/v3/member/collect/comic")
    fun postCollectComic(
        @Field("comic_id") comicId: String,
        @Field("is_collect") isCollect: Int,
        @Field("_update") update: Boolean,
        @HeaderMap headers: Map<String, String>
    ) : Flow<MangaXNullableResultResp<Any>>

    /**
     * start is sent as offset, so offset 0 with limit 100 requests the group's first hundred
     * chapters and offset 100 the next hundred.
     */
    @GET("/api/v3/comic/{pathword}/group/{group}/chapters?_update=true&platform=3&in_mainland=true")
    fun getComicChapters(
        @Path("pathword") pathword: String,
        @Path("group") group: String,
        @Query("offset") start: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<Any>>


    /**
     * The id goes out under book_id even though the parameter is named novelId.
     */
    @FormUrlEncoded
    @POST("/api/v3/member/collect/book")
    fun postCollectBook(
        @Field("book_id") novelId: String,
        @Field("is_collect") isCollect: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXNullableResultResp<Any>>

    /**
     * The catalogue is of one volume, named by its id.
     */
    @GET("/api/v3/book/{pathword}/volume/{volumeId}?_update=true")
    fun getNovelCatalogue(
        @Path("pathword") pathword: String,
        @Path("volumeId") volumeId: String,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<NovelCatelogueResp>>

    /*
        Comment
     */

    @GET("/api/v3/comments?_update=true")
    fun getComments(
        @Query("comic_id") comicId: String,
        @Query("offset") position: Int,
        @Query("limit") pagesize: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<ComicTotalCommentResp>>

    /**
     * Posts roast text for a chapter, and unlike the other writes its payload is typed as a
     * comment response.
     */
    @FormUrlEncoded
    @POST("/api/v3/member/roast")
    fun postRoast(
        @Field("chapter_id") chapterId: String,
        @Field("roast") content: String,
        @HeaderMap headers: Map<String, String>
    ) : Flow<MangaXNullableResultResp<ComicCommentResp>>

    /*
        Tucao
     */

    @GET("/api/v3/roasts?_update=true")
    fun getRoasts(
        @Query("chapter_id") chapterId: String,
        @Query("offset") position: Int,
        @Query("limit") pagesize: Int,
        @HeaderMap headers: Map<String, String>
    ) : Flow<MangaXResultResp<ComicCommentListResp>>

    /*
        chapter
     */

    @GET("/api/v3/comic/{pathword}/chapter2/{uuid}?platform=3&_update=true")
    fun getComicChapter(
        @Path("pathword") pathword: String,
        @Path("uuid") uuid: String,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<Any>>
}
