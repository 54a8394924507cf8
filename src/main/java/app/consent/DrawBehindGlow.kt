/*
 * Draws a top border: each instance keeps one color and, when called with a DrawScope, strokes a
 * line from the left edge to the right edge at y zero.
 */
package app.consent

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindGlow(
    val color: Color,
)  : (DrawScope) -> Unit {
    // Hairline across the top edge
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(drawScope.size.width, 0f)
        )
    }
}
