package app.compose.modifier

import render.CanvasContext

/** Small drawing helpers. */
object MiscHelpers {
    /** Restores [context]'s canvas to the save level [count]. */
    @JvmStatic
    fun restore(context: CanvasContext, count: Int) = context.target.restoreToCount(count)
}
