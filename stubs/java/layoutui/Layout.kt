// Stand-in for Jetpack Compose UI alignments, the empty Modifier and modifier materializing under
// the names the app's code uses.
package layoutui

import android.view.Gravity
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Alignments {
    @JvmField val CONTAINER = Alignment(Gravity.TOP or Gravity.START)
    @JvmField val IMAGE = Alignment(Gravity.CENTER)
    @JvmField val OVERLAY = Alignment(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    @JvmField val INDICATOR = Alignment(Gravity.CENTER_VERTICAL or Gravity.START)
    @JvmField val ROW = Alignment(Gravity.CENTER_VERTICAL)
}

object EmptyModifier {
    @JvmField val INSTANCE: model.ItemModel = Modifier
}

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Any?, modifier: Modifier): model.ItemModel = modifier as model.ItemModel
}
