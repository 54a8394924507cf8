// Stand-in for Jetpack Compose foundation layout pieces under the obfuscated names the app's
// decompiled code calls (not served here).
package androidx.compose.foundation.layout

import android.view.Gravity
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.SizeElement
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp

/** ColumnScope. */
interface lIu4e28lii_2

/** RowScopeInstance. */
object lu4e28Li1LL_2 {
    @JvmField val IL1Iii = Any()
}

/** columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer). */
object Lil_2 {
    @JvmStatic
    fun IL1Iii(composer: Any?): Any = LayoutNode.Policy(LayoutNode.Policy.COLUMN, Gravity.START, 0f)
}

/** Spacer and the size modifiers. */
object ILil_2 {
    @JvmStatic
    fun ILil(composer: Any?, modifier: Modifier) = emitNode(modifier, null)

    @JvmStatic
    fun I丨iL(modifier: Modifier, height: Int): Modifier = modifier.then(SizeElement(null, Dp(height.toFloat())))
}
