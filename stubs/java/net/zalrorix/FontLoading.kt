// Stand-in for AndroidX emoji2's font-request metadata loader (an AAR not served here): the loader
// of a font-request config, its lock and executor, and the callback that ends its executor.
package net.zalrorix

import android.content.Context
import android.support.v4.media.session.ILil_2
import fontconfig.MetadataLoader
import java.util.concurrent.ThreadPoolExecutor

class BackgroundFontLoader(val context: Context)

class FontMetadataLoader : MetadataLoader {
    val lock = Any()
    var executor: ThreadPoolExecutor? = null

    override fun load(callback: ShutdownLoaderCallback) {
        executor!!.execute { callback.onFailed(RuntimeException("No font metadata on this host.")) }
    }
}

/** Passes the outcome on, then shuts the loading executor down. */
class ShutdownLoaderCallback(private val callback: ILil_2, private val executor: ThreadPoolExecutor) {
    fun onFailed(e: Throwable) {
        try {
            callback.onFontLoadFailed(e)
        } finally {
            executor.shutdown()
        }
    }
}
