// Stand-in for Jetpack Compose UI draw modifiers (not served here).
package androidx.compose.ui.draw

import androidx.compose.ui.AlphaElement
import androidx.compose.ui.DrawElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import model.ItemModel

fun Modifier.alpha(alpha: Float): ItemModel = then(AlphaElement(alpha))

fun Modifier.drawBehind(onDraw: (DrawScope) -> Unit): ItemModel = then(DrawElement(onDraw))
