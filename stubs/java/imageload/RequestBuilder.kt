// Stand-in for coil's ImageRequest and its builder under the names the app's code uses.
package imageload

import android.content.Context

class Request(val context: Context, val data: Any?, val extras: Map<Any, Any?>)

class RequestBuilder(private val context: Context) {
    var data: Any? = null
    private val extras = HashMap<Any, Any?>()

    fun extras(): MutableMap<Any, Any?> = extras

    fun build() = Request(context, data, extras)
}

/** Extras keys of a request. */
object RequestKeys {
    @JvmField val baseKey = Any()
    @JvmField val flagKey = Any()
}
