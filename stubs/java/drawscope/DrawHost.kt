// Stand-in for Compose's DrawScope (Compose for Android is not served here): a drawing area with a
// packed size and the transform its drawing goes through.
package drawscope

import android.graphics.Matrix

class DrawHost(private var size: Long) {
    private val matrix = Matrix()

    fun transform() = Transform(matrix)

    fun size() = size

    fun setSize(size: Long) {
        this.size = size
    }

    class Transform(val matrix: Matrix) {
        fun translate(dx: Float, dy: Float) {
            matrix.preTranslate(dx, dy)
        }

        fun scale(sx: Float, sy: Float) {
            matrix.preScale(sx, sy)
        }
    }
}
