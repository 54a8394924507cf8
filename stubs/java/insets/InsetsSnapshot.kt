// Stand-in for AndroidX core's WindowInsetsCompat, its listener, ViewCompat's insets dispatch and
// WindowInsetsControllerCompat (an AAR not served), over the platform's WindowInsets.
package insets

import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController

class InsetsSnapshot(val holder: WindowInsets) {
    companion object {
        @JvmField
        val CONSUMED = InsetsSnapshot(WindowInsets.CONSUMED)
    }
}

/** Applies window insets to a view and returns what is left of them. */
interface CoroutineBuilders {
    fun applyInsets(v: View, insets: InsetsSnapshot): InsetsSnapshot
}

object InsetsDispatcher {
    @JvmStatic
    fun dispatchInsets(view: View, listener: CoroutineBuilders) {
        view.setOnApplyWindowInsetsListener { v, insets -> listener.applyInsets(v, InsetsSnapshot(insets)).holder }
        view.requestApplyInsets()
    }
}

/** Light status bars draw dark icons. */
class SystemBarsController(val view: View, val window: Window) {
    var isAppearanceLightStatusBars: Boolean
        get() = (window.insetsController?.systemBarsAppearance ?: 0) and
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS != 0
        set(value) {
            window.insetsController?.setSystemBarsAppearance(
                if (value) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            )
        }
}
