// A Compose draw block: draws the content's
// overlay, a horizontal gradient through the given colours.
package overlay

import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class GradientOverlay(private val colors: List<Color>, private val kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val paint = Paint()
        paint.shader = LinearGradient(0f, 0f, scope.size.width, 0f, colors.map { it.value.toInt() }.toIntArray(), null, Shader.TileMode.CLAMP)
        scope.canvas.drawRect(0f, 0f, scope.size.width, scope.size.height, paint)
    }
}
