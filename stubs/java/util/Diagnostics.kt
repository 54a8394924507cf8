// Stand-in for media3's Assertions and Log (media3 is not served here): a state check and an error log.
package util

import android.util.Log

object Diagnostics {
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    fun logError(message: String, throwable: Throwable) {
        Log.e("Diagnostics", message, throwable)
    }
}
