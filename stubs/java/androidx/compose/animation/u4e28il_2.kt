// Stand-in for a Jetpack Compose spacing holder under the name the app's code calls (not served
// here): the horizontal and vertical spacing of a screen's content.
package androidx.compose.animation

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class u4e28il_2 {
    @JvmField val IL1Iii: Dp = 24.dp
    @JvmField val ILil: Dp = 12.dp
}
