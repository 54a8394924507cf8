// Stand-in for Jetpack Compose foundation's border modifier (not served here): a stroke of the
// brush's colour around the view, `width` dp wide.
package androidx.compose.foundation

import android.graphics.Paint
import androidx.compose.ui.DrawElement
import androidx.compose.ui.graphics.drawscope.DrawScope

class BorderModifierNodeElement(width: Int, brush: iIilII1.lu4e28liiI1_2, shape: Any?) : DrawElement({ scope: DrawScope ->
    val stroke = width * scope.density
    val paint = Paint().apply {
        color = brush.color.toInt()
        style = Paint.Style.STROKE
        strokeWidth = stroke
    }
    scope.canvas.drawRect(stroke / 2, stroke / 2, scope.size.width - stroke / 2, scope.size.height - stroke / 2, paint)
})
