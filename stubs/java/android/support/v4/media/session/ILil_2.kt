// Stand-in for a class of merged static helpers (a library class not served here): reads a key from a
// semantics configuration, and registers and finds the progress task for the download of an address.
package android.support.v4.media.session

import com.mivatia.module_anime.ui.fragment.ProgressTask
import reader.network.UrlTaskRegistry

object ILil_2 {
    @JvmStatic
    fun lI丨II(config: Map<*, *>, key: Any?): Any? = config[key]

    @JvmStatic
    fun lI丨lii(url: String, task: ProgressTask): UrlTaskRegistry =
        UrlTaskRegistry(url).also {
            it.task = task
            UrlTaskRegistry.tasks[url] = it
        }

    /** The progress task registered for the download of [url], if any. */
    @JvmStatic
    fun LL1IL(url: String): UrlTaskRegistry? = UrlTaskRegistry.tasks[url]
}
