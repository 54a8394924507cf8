// Stand-in for Jetpack Compose foundation's RoundedCornerShape(percent) under the name the app's
// code calls.
package Lu4e28lLLL

import androidx.compose.ui.graphics.RoundedShape

object Ilil_2 {
    @JvmStatic
    fun IL1Iii(percent: Int) = RoundedShape(percent.toFloat())
}
