package com.mivatia.module_anime.api

import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_anime.model.resp.chapter.AnimeChapterResp
import com.mivatia.module_anime.model.resp.chapter.AnimeVideoResp
import com.mivatia.module_anime.model.resp.discover.DiscoverPageResp
import com.mivatia.module_anime.model.resp.info.AnimeInfoResp
import com.mivatia.module_anime.model.resp.search.SearchResp
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The anime service: the anime list and search (pages of `{name, path_word}`), an anime's info and
 * episodes, and where an episode plays on one of its lines (for a signed-in anime token); the anime
 * sign-in (results `{token}`) and register (results `{username}`), whose refusal comes as another
 * code with results `{detail}`.
 */
interface AnimeService {
    @GET("/api/v3/cartoons")
    fun fetchAnimeList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<DiscoverPageResp>>

    @GET("/api/v3/search/cartoon")
    fun searchAnime(
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<SearchResp>>

    @GET("/api/v3/cartoon/{pathword}")
    fun fetchAnimeInfo(@Path("pathword") pathword: String, @HeaderMap headers: Map<String, String>): Flow<MangaXResultResp<AnimeInfoResp>>

    @GET("/api/v3/cartoon/{pathword}/chapters")
    fun fetchAnimeChapters(
        @Path("pathword") pathword: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<AnimeChapterResp>>

    @GET("/api/v3/cartoon/{pathword}/chapter/{uuid}")
    fun fetchAnimeVideo(
        @Path("pathword") pathword: String,
        @Path("uuid") uuid: String,
        @Query("line") line: String,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<AnimeVideoResp>>

    @FormUrlEncoded
    @POST("/api/v3/cartoon/login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<Any?>>

    @FormUrlEncoded
    @POST("/api/v3/cartoon/register")
    fun register(
        @Field("username") username: String,
        @Field("password") password: String,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<Any?>>
}
