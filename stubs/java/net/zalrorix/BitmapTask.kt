// Stand-in for emoji2's font-request loader (an AAR not served here): it fetches the emoji font named
// by a file Uri and hands the loaded typeface and font bytes to its callback, through SwitchRunnable
// action 0.
package net.zalrorix

import android.content.Context
import android.net.Uri
import java.io.File

class BitmapTask(val context: Context, private val font: Uri, var callback: Callback?) {
    val lock = Any()

    /** The font fetched: code 0 when the file can be read, 1 when it is missing. */
    class FontFetch(val code: Int, val uri: Uri)

    interface Callback {
        fun 丨丨丨丨(result: headers.EmojiLoadResult)
        fun il丨l丨(throwable: Throwable)
    }

    fun fetch(): FontFetch = FontFetch(if (File(font.path ?: "").canRead()) 0 else 1, font)

    /** Ends the load: the callback is dropped so a later run does nothing. */
    fun deliver() {
        synchronized(lock) { callback = null }
    }
}
