package comic.api

import app.flow.FlowFactory
import com.mivatia.base.tools.extensions.SerializerHolder
import com.mivatia.module_main.model.resp.MainHeaderResp
import config.AppConfig
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import reader.network.ProgressResponseBody
import reader.network.UrlTaskRegistry
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's API client, built once, on first use, against [AppConfig.baseUrl]: bodies go through
 * the app's Moshi, each `Flow<T>` call through [FlowFactory], and each request to the server goes
 * to the base URL of the moment, so a change of site takes effect at once.
 */
object ApiClient {
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(AppConfig.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(::toCurrentBase).addInterceptor(::withHeaderConfig)
                .addNetworkInterceptor(::withProgress).build())
            .addCallAdapterFactory(FlowCallAdapterFactory)
            .addConverterFactory(MoshiConverterFactory.create(SerializerHolder.converter))
            .build()
    }

    val mangaApi: MangaApi by lazy { create(MangaApi::class.java) }

    /** The service [service] over the app's client. */
    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /** The server's header config: its keys are added to each request, its removed keys taken off. */
    @Volatile
    var headerConfig: MainHeaderResp? = null

    private fun withHeaderConfig(chain: Interceptor.Chain): Response {
        val config = headerConfig ?: return chain.proceed(chain.request())
        val request = chain.request().newBuilder()
        config.mAppendKey.forEach { (name, value) -> request.header(name, value) }
        config.mRemoveKey.forEach { request.removeHeader(it) }
        return chain.proceed(request.build())
    }

    /** A download that a progress task waits for ([UrlTaskRegistry]) is read through [ProgressResponseBody]. */
    fun withProgress(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val url = chain.request().url.toString()
        val registry = UrlTaskRegistry.tasks[url] ?: return response
        return response.newBuilder().body(ProgressResponseBody(url, registry.observer, response.body!!)).build()
    }

    /** Sends a request made against the base URL the client was built with to [AppConfig.baseUrl]. */
    private fun toCurrentBase(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val built = retrofit.baseUrl()
        val base = AppConfig.baseUrl.toHttpUrl()
        if (request.url.scheme != built.scheme || request.url.host != built.host || request.url.port != built.port) {
            return chain.proceed(request)
        }
        val url = request.url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    /** Adapts a call whose return type is `Flow<T>` with [FlowFactory] kind 0. */
    private object FlowCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Flow::class.java) {
                return null
            }
            return FlowFactory(0, getParameterUpperBound(0, returnType as ParameterizedType))
        }
    }
}
