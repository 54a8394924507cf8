// Stand-in for Compose's RoundedCornerShape(dp) under the name the app's code uses.
package shapes

import androidx.compose.ui.graphics.RoundedShape

object RoundShapes {
    @JvmStatic
    fun rounded(dp: Int) = RoundedShape(dp.toFloat())
}
