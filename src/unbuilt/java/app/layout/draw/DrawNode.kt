/*
 * Runs a draw lambda through a shared LayoutDensityScope and caches the result left there, so
 * later draws reuse it until invalidated. The init makes this node the scope's owner, which
 * supplies density. drawContent builds the result once, then calls it on every draw.
 * invalidateDrawCache runs on abandon and detach; it cancels pending work and clears the cache so
 * the next drawContent rebuilds.
 */
package app.layout.draw

import callback.ActionCallback
import app.captured.PackedSizes
import app.compose.modifier.BlockingInvoker
import app.compose.modifier.DrawContentScope
import app.compose.modifier.ReadObserverNode
import app.compose.modifier.DrawingNode
import node.NodeAccessor
import androidx.compose.ui.unit.LayoutDirection
import flow.SwitchLambda
import kotlin.text.iIi1_2
import modifiers.BaseNode
import job.DrawJob
import render.DrawInvalidator
import unit.DensityScope

/**
 * @Description compose draw node
 * */
class DrawNode(
    val scope: LayoutDensityScope,
    var drawBlock: ActionCallback
) : BaseNode(), DrawingNode, ExpandablePreDrawListener, ReadObserverNode {
    var drawJob: DrawJob? = null
    var drawn = false

    init {
        scope.owner = this
        SwitchLambda(this, 7)
    }

    override val density: DensityScope
        get() = NodeAccessor.requireLayoutNode(this).density

    override val layoutDirection: LayoutDirection
        get() = NodeAccessor.requireLayoutNode(this).layoutDirection

    override fun onAbandon() { invalidateDrawCache() }
    override fun onDetach() { invalidateDrawCache() }

    /**
     * Returns the measured size with its two packed Int halves swapped.
     */
    override fun size(): Long = PackedSizes.swapIntHalves(NodeAccessor.requireCoordinator(this, 128).measuredSize)

    override fun drawContent(content: DrawContentScope) {
        if (!drawn) {
            // Cleared first so the null check below catches a build that sets no new result,
            // instead of seeing a stale one.
            scope.drawResult = null

            android.support.v4.media.session.ILil_2.LI丨丨l丨l(
                this, BlockingInvoker(this, 3, scope)
            )

            if (scope.drawResult == null) {
                iIi1_2.il丨l丨("DrawResult not defined, did you forget to call onDraw?")
            }

            // Set after the build attempt, so later calls skip straight to the cached result.
            drawn = true
        }
        scope.drawResult!!.let {
            (it.target as ActionCallback)(content)
        }
    }

    /** Cancel the current draw work */
    override fun cancelDraw() { drawJob?.cancel() }

    fun invalidateDrawCache() {
        cancelDraw()
        drawn = false
        scope.drawResult = null
        DrawInvalidator.invalidateDraw(this)
    }
}
