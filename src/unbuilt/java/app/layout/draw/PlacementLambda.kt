/*
 * Places one Placeable at the origin in a PlacementScope, choosing the placement call by kind and
 * returning the unit result.
 */
package app.layout.draw

import callback.ActionCallback
import androidx.compose.ui.unit.LayoutDirection
import app.reference.Placeable
import app.reference.PlacementScope
import common.UnitResult
import kotlin.jvm.internal.Lambda
import kotlin.text.iIi1_2
import unit.OffsetMath

/** Places [placeable] in the given placement scope in the way selected by [kind]. */
class PlacementLambda(val placeable: Placeable, val kind: Int) : Lambda<Any>(1), ActionCallback {
    override fun invoke(o: Any?): Any {
        val scope = o as PlacementScope
        when (kind) {
            0, 1, 3, 4 -> PlacementScope.place(scope, placeable, 0, 0)
            2 -> {
                val direction = scope.parentLayoutDirection()
                val ltr = LayoutDirection.Ltr
                // Mirror the x position inside a non-LTR parent of known width
                if (direction != ltr && scope.parentWidth() != 0) {
                    // For example, a parent width of 300 and a placeable width of 100 give x =
                    // 200, pinning it to the right edge; y stays 0, so the packed offset is (200,
                    // 0).
                    val x = scope.parentWidth() - placeable.width
                    val y = 0L.toInt()
                    val offset = iIi1_2.packInts(x - y, y)
                    PlacementScope.prepare(scope, placeable)
                    placeable.placeAt(OffsetMath.add(offset, placeable.placementOffset), 0.0f, null)
                } else {
                    PlacementScope.prepare(scope, placeable)
                    // For an LTR or zero-width parent, the placeable goes at its own
                    // placementOffset with no extra shift.
                    placeable.placeAt(OffsetMath.add(0L, placeable.placementOffset), 0.0f, null)
                }
            }
            // Kind 5 goes through placeRelative; any kind not listed uses placeWithLayer.
            5 -> PlacementScope.placeRelative(scope, placeable, 0, 0)
            else -> PlacementScope.placeWithLayer(scope, placeable, 0, 0)
        }
        return UnitResult.INSTANCE
    }
}
