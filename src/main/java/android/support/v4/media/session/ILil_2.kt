// A class of merged static helpers: reads a key from a
// semantics configuration, and registers and finds the progress task for the download of an address, and a
// progress's text, and remembers a Compose text measurer.
package android.support.v4.media.session

import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextMeasurer
import com.mivatia.module_anime.ui.fragment.ProgressTask
import reader.network.UrlTaskRegistry

object ILil_2 {
    @JvmStatic
    fun getOrNull(config: Map<*, *>, key: Any?): Any? = config[key]

    @JvmStatic
    fun registerProgressTask(url: String, task: ProgressTask): UrlTaskRegistry =
        UrlTaskRegistry(url).also {
            it.task = task
            UrlTaskRegistry.tasks[url] = it
        }

    /** The progress task registered for the download of [url], if any. */
    @JvmStatic
    fun findProgressTask(url: String): UrlTaskRegistry? = UrlTaskRegistry.tasks[url]

    /** A progress in percent as text ("-1%" while the length is not known). */
    @JvmStatic
    fun progressText(progress: Int): String = "$progress%"
    /** A font metadata load failed: the failure is reported. */
    @JvmStatic
    fun onFontLoadFailed(e: Throwable) {
        android.util.Log.w("EmojiCompat", "Failed to load the font metadata", e)
    }

    @JvmStatic
    fun rememberTextMeasurer(composer: Any?): TextMeasurer = remember { TextMeasurer() }
}
