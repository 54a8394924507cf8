// Stand-in for Jetpack Compose UI's DrawScope.drawText(textMeasurer, ...) under the name the app's
// code uses: draws the text in the style's colour, size and shadow on the view's canvas.
package drawing

import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import shadow.ShadowSpec

object Platform {
    @JvmStatic
    fun drawTextWrapped(scope: DrawScope, measurer: TextMeasurer, text: String, topLeft: Long, style: TextStyle, overflow: Int, mask: Int) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = style.color.toInt()
            textSize = style.fontSizeSp * scope.density
            (style.shadow as? ShadowSpec)?.let { setShadowLayer(it.blurRadius, it.offset, it.offset, style.color.toInt()) }
        }
        scope.canvas.drawText(text, 0f, -paint.ascent(), paint)
    }
}
