package comic.api

import app.flow.FlowFactory
import com.mivatia.base.tools.extensions.SerializerHolder
import config.AppConfig
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app's API client, built once, on first use, against [AppConfig.baseUrl]: bodies go through
 * the app's Moshi, and each `Flow<T>` call through [FlowFactory].
 */
object ApiClient {
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(AppConfig.baseUrl)
            .addCallAdapterFactory(FlowCallAdapterFactory)
            .addConverterFactory(MoshiConverterFactory.create(SerializerHolder.converter))
            .build()
    }

    val mangaApi: MangaApi by lazy { create(MangaApi::class.java) }

    /** The service [service] over the app's client. */
    fun <T> create(service: Class<T>): T = retrofit.create(service)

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
