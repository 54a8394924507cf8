// Stand-in for Jetpack Compose foundation layout pieces under the names the app's code calls (not
// served here).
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
    fun columnMeasurePolicy(composer: Any?): Any = LayoutNode.Policy(LayoutNode.Policy.COLUMN, Gravity.START, 0f)
}

/** Spacer, padding, offset and height. */
object ILil_2 {
    /** Modifier.padding(start, top, end, bottom) with a mask of the sides left at 0. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): model.ItemModel {
        val side = { value: Float, bit: Int -> Dp(if ((mask shr bit) and 1 != 0) 0f else value) }
        return modifier.then(androidx.compose.ui.PaddingElement(side(start, 0), side(top, 1), side(end, 2), side(bottom, 3)))
    }

    /** Modifier.offset { ... } */
    @JvmStatic
    fun offset(modifier: Modifier, offset: Function1<*, *>): model.ItemModel = modifier.then(androidx.compose.ui.LayerElement(offset, true))

    @JvmStatic
    fun Spacer(composer: Any?, modifier: Modifier) = emitNode(modifier, null)

    @JvmStatic
    fun height(modifier: Modifier, height: Int): model.ItemModel = modifier.then(SizeElement(null, Dp(height.toFloat())))
}

/** fillMaxWidth, fillMaxHeight, fillMaxSize and size. */
object L11u4e28_2 {
    @JvmField val IL1Iii: model.ItemModel = Modifier.then(SizeElement(null, null, fillWidth = 1f))
    @JvmField val ILil: model.ItemModel = Modifier.then(SizeElement(null, null, fillHeight = 1f))

    @JvmStatic
    fun fillMaxWidth(): model.ItemModel = Modifier.then(SizeElement(null, null, fillWidth = 1f))

    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): model.ItemModel = modifier.then(SizeElement(Dp(width), Dp(height)))
}

/** BoxScopeInstance: matchParentSize and align. */
object ILu4e28u4e28l_2 {
    @JvmField val I11li1 = this

    fun matchParentSize(): model.ItemModel = Modifier.then(SizeElement(null, null, 1f, 1f))

    fun align(modifier: Modifier, alignment: Any?): model.ItemModel = modifier.then(androidx.compose.ui.AlignElement(alignment))
}

/** Horizontal alignments. */
object Ilil_2 {
    @JvmField val iIlLiL = androidx.compose.ui.Alignment(Gravity.CENTER_HORIZONTAL)
}

/** Arrangement.spacedBy(space, rtlMirror, alignment). */
class Iu4e28L_2(val space: Float, val rtlMirror: Boolean, val alignment: Any?)

/** rowMeasurePolicy(arrangement, alignment, composer). */
object LIu4e28u4e28lu4e28l_2 {
    /**
     * Only the arrangement's space reaches the policy; its rtlMirror and alignment are dropped,
     * unlike Compose, where spacedBy can mirror for right-to-left layouts and aligns the spaced
     * children.
     */
    @JvmStatic
    fun rowMeasurePolicy(arrangement: Iu4e28L_2, alignment: androidx.compose.ui.Alignment, composer: Any?, changed: Int): Any =
        LayoutNode.Policy(LayoutNode.Policy.ROW, alignment.gravity, arrangement.space)
}

/** The box measure policy and Box(modifier). */
object u4e28il_2 {
    /**
     * propagateMinConstraints is ignored, unlike Compose, where it passes the box's minimum
     * constraints on to its children.
     */
    @JvmStatic
    fun maybeCachedBoxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): Any =
        LayoutNode.Policy(LayoutNode.Policy.BOX, alignment.gravity, 0f)

    @JvmStatic
    fun Box(modifier: Modifier, composer: Any?, changed: Int) = emitNode(modifier, null)
}
