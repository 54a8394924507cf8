// Stand-in for Jetpack Compose foundation's clickable and background modifiers under the names
// the app's code calls (not served here).
package androidx.compose.foundation

import androidx.compose.ui.BackgroundElement
import androidx.compose.ui.ClickableElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RoundedShape

object LlLI1 {
    @JvmStatic
    fun clickable(modifier: Modifier, onClick: Function0<*>): model.ItemModel = modifier.then(ClickableElement(onClick))

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Any?): model.ItemModel =
        modifier.then(BackgroundElement(color, (shape as? RoundedShape)?.cornerDp ?: 0f))
}
