package com.mivatia.module_anime.api

import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_anime.model.resp.search.SearchResp
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

/** The anime service: the anime list and the anime search, each a page of `{name, path_word, cover}`. */
interface AnimeService {
    @GET("/api/v3/cartoons")
    fun fetchAnimeList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<SearchResp>>

    @GET("/api/v3/search/cartoon")
    fun searchAnime(
        @Query("q") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<SearchResp>>
}
