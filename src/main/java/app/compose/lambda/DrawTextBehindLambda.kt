/*
 * Draw callback that passes its stored measurer, text, style and flags to
 * Platform.drawTextWrapped, with 0L as the fourth argument.
 */
package app.compose.lambda

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import drawing.Platform

class DrawTextBehindLambda(val textMeasurer: TextMeasurer,
                          val text: String,
                          val textStyle: TextStyle,
                          val drawFlags: Int
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // The last argument, 92 * 5 + 24, is 484 on every draw.
        Platform.drawTextWrapped(drawScope, textMeasurer, text, 0L, textStyle, drawFlags, 92 * 5 + 24)
    }
}
