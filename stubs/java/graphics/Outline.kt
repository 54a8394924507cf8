// Stand-in for Compose's Shape and Outline (Compose for Android is not served).
package graphics

import android.graphics.RectF
import androidx.compose.ui.unit.LayoutDirection
import layout.DensityScope

open class Outline

class RectOutline(val rect: RectF) : Outline()

/** A shape: its outline for a size packed as in geometry.CapturedUtils. */
interface ViewTouchListener {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: DensityScope): Outline
}
