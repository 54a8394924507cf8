// Stand-in for Jetpack Compose UI's DrawScope (not served here): draws on the android Canvas of
// the view that shows the node.
package androidx.compose.ui.graphics.drawscope

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

class DrawScope(@JvmField val canvas: Canvas, width: Float, height: Float, @JvmField val density: Float) {
    val size = Size(width, height)

    fun drawLine(color: Color, start: Offset, end: Offset) {
        val paint = Paint().apply { this.color = color.value.toInt() }
        canvas.drawLine(start.x, start.y, end.x, end.y, paint)
    }
}
