/*
 * Supplies density and font scale from whichever owner is set. It also holds the draw result that
 * DrawNode reads back after building.
 */
package app.layout.draw

import callback.ActionCallback
import app.wrapper.TaggedWrapper
import kotlin.jvm.internal.Lambda
import unit.DensityScope

class LayoutDensityScope: DensityScope {
    var owner: ExpandablePreDrawListener = CancelFlagAnimatorListener

    override val density: Float
        get() = owner.density.density

    override val fontScale: Float
        get() = owner.density.fontScale

    var drawResult: TaggedWrapper? = null

    /**
     * Replaces any earlier result; DrawNode's null check relies on this field being set.
     */
    fun createDrawResult(block: ActionCallback) = TaggedWrapper(0.toByte(), 2).also {
        it.target = block as Lambda<*>
        drawResult = it
    }
}
