// Stand-in for Jetpack Compose UI's drawWithContent and drawBehind modifiers under the names the
// app's code calls: an overlay draws over the view's content, a behind block under it.
package androidx.compose.ui.draw

import androidx.compose.ui.DrawElement
import androidx.compose.ui.Modifier

object IL1Iii_2 {
    @JvmStatic
    fun I1I(modifier: Modifier, overlay: Function1<*, *>): model.ItemModel = modifier.then(DrawElement(overlay, true))

    @JvmStatic
    fun IL1Iii(modifier: Modifier, block: Function1<*, *>): model.ItemModel = modifier.then(DrawElement(block))
}
