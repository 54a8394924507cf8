// Stand-in for Jetpack Compose foundation modifiers (not served here).
package androidx.compose.foundation

import androidx.compose.runtime.remember
import androidx.compose.ui.BackgroundElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.RoundedShape
import androidx.compose.ui.graphics.Shape
import model.ItemModel

fun Modifier.background(color: Color, shape: Shape = RectangleShape): ItemModel =
    then(BackgroundElement(color.value, (shape as? RoundedShape)?.cornerDp ?: 0f))

/** The scroll position of a scrolling column; the host shows the whole column. */
class ScrollState

fun rememberScrollState(): ScrollState = remember { ScrollState() }

fun Modifier.verticalScroll(state: ScrollState): ItemModel = then(Modifier)

fun Modifier.clickable(onClick: () -> Any?): ItemModel = then(androidx.compose.ui.ClickableElement(onClick))
