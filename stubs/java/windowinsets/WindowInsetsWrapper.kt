// Stand-in for AndroidX core's WindowInsetsCompat and OnApplyWindowInsetsListener (an AAR not served
// here): insets by type over the platform's WindowInsets.
package windowinsets

import android.graphics.Insets
import android.view.View
import android.view.WindowInsets

class WindowInsetsWrapper(val insets: WindowInsets?) {
    val impl = Impl()

    inner class Impl {
        /** Insets of a type mask: 1 status bars, 2 navigation bars, 7 system bars, 16 system gestures. */
        fun getInsets(typeMask: Int): Insets = insets?.getInsets(typeMask) ?: Insets.NONE

        fun isConsumed() = insets?.isConsumed ?: true
    }

    fun systemInsetLeft() = impl.getInsets(WindowInsets.Type.systemBars()).left
    fun systemInsetRight() = impl.getInsets(WindowInsets.Type.systemBars()).right
    fun systemInsetBottom() = impl.getInsets(WindowInsets.Type.systemBars()).bottom
    fun getSystemWindowInsetTop() = impl.getInsets(WindowInsets.Type.systemBars()).top

    override fun equals(other: Any?) = other is WindowInsetsWrapper && other.insets == insets

    override fun hashCode() = insets.hashCode()

    companion object {
        @JvmField
        val CONSUMED = WindowInsetsWrapper(WindowInsets.CONSUMED)
    }
}

interface ApplyWindowInsetsListener {
    fun applyInsetPadding(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper
}
