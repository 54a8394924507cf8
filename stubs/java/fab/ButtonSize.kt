// Stand-in for Material's ExtendedFloatingActionButton.Size (an AAR not served here).
package fab

import android.view.ViewGroup

interface ButtonSize {
    fun getButtonHeight(): Int
    fun getButtonWidth(): Int
    fun getStartPadding(): Int
    fun getEndPadding(): Int
    fun createLayoutParams(): ViewGroup.LayoutParams
}
