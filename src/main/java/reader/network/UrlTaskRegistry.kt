/*
 * Keeps per-URL state (an observer, an optional task and a progress value starting at -1) with a
 * shared concurrent map keyed by URL, from which removeTask deletes the entry under the registry's
 * url.
 */
package reader.network

import com.mivatia.module_anime.ui.fragment.ProgressTask
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher

import java.util.concurrent.ConcurrentHashMap

class UrlTaskRegistry(val url: String) {
    val observer = ViewStateDispatcher(this, 24)
    var task: ProgressTask? = null
    var progress = -1 //进度
    companion object {
        @JvmField
        val tasks = ConcurrentHashMap<String, UrlTaskRegistry>()
        fun removeTask(registry: UrlTaskRegistry) {
            tasks.remove(registry.url)
        }
    }
}
