/*
 * Declares the account endpoints for Retrofit. ApiClient creates the service, and each Flow return
 * type goes through ApiClient's FlowCallAdapterFactory. Every call takes a header map that is
 * added to that request alone.
 */
package minedata

import com.mivatia.mangax.model.resp.MangaXNullableResultResp
import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_mine.model.resp.MineUserInfoResp
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/** The server's account calls. */
interface MineService {
    /**
     * Fields are sent as a form-encoded body. The leading slash makes the path resolve from the
     * host root of the base URL.
     */
    @FormUrlEncoded
    @POST("/api/v3/login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("salt") salt: String,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXResultResp<MineUserInfoResp>>

    /**
     * Answers with a nullable result body, while login returns the user's info.
     */
    @FormUrlEncoded
    @POST("/api/v3/register")
    fun register(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("source") source: String,
        @Field("version") version: String,
        @Field("platform") platform: String,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXNullableResultResp<Any>>

    /**
     * A plain GET whose only argument is the header map.
     */
    @GET("/api/v3/member/info")
    fun getUpdateInfo(@HeaderMap headers: Map<String, String>): Flow<MangaXResultResp<MineUserInfoResp>>

    @FormUrlEncoded
    @POST("/api/v3/member/update/info")
    fun updateInfo(
        @Field("nickname") nickname: String,
        @Field("gender") gender: String,
        @Field("platform") platform: Int,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXNullableResultResp<Any>>

    /**
     * The file goes as a multipart part, while its name travels in the query string.
     */
    @Multipart
    @POST("/api/v3/member/update/avatar")
    fun uploadFile(
        @Query("filename") filename: String,
        @Part file: MultipartBody.Part,
        @HeaderMap headers: Map<String, String>
    ): Flow<MangaXNullableResultResp<Any>>
}
