// Stand-in for Jetpack Compose's DrawContext and its Canvas (not served here): draws on an
// android Canvas.
package render

import android.graphics.Canvas
import android.graphics.Paint

class CanvasContext(@JvmField val target: Canvas, val dispatcher: Any?) {
    fun canvas() = this

    fun currentSize() = target.saveCount

    fun save() {
        target.save()
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        target.clipRect(left, top, right, bottom)
    }

    fun drawCircle(color: Int, radius: Float) {
        target.drawCircle(0f, 0f, radius, Paint().apply { this.color = color })
    }
}
