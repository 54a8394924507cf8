// Stand-in for Jetpack Compose UI's graphicsLayer modifier under the name the app's code calls.
package androidx.compose.ui.graphics

import androidx.compose.ui.LayerElement
import androidx.compose.ui.Modifier

object IL1Iii_2 {
    @JvmStatic
    fun IL1Iii(modifier: Modifier, block: Function1<*, *>): model.ItemModel = modifier.then(LayerElement(block, false))
}
