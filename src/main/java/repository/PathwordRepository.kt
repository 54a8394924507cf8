package repository

import com.mivatia.mangax.model.resp.MangaXResultResp
import comic.api.ApiClient
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

/** Where a topic's page gets its comics: the server, through [service]. */
class PathwordRepository {
    val service: PathwordService by lazy { ApiClient.create(PathwordService::class.java) }
}

/** The server's list of the comics of a topic, by the topic's path word. */
interface PathwordService {
    /** The comics from [offset], at most [limit] of them (0: all), as the server's map: total, offset, limit and list. */
    @GET("/api/v3/topic/{pathword}/contents")
    fun fetchByPathword(
        @Path("pathword") pathword: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<Map<String, Any>>>
}
