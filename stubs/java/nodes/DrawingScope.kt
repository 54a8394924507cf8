// Stand-in for Jetpack Compose's node drawing and hit testing (DrawScope, HitTestResult and the
// root layout node; not served here): plain values that let the app's code run.
package nodes

import render.CanvasContext

/** A draw scope: its size (width and height packed as two floats) and its draw context. */
class DrawingScope(private val size: Long, context: CanvasContext) {
    class Params(@JvmField val context: CanvasContext)

    @JvmField
    val params = Params(context)

    fun drawSize() = size
}

/** The nodes a hit test found. */
class HitResults : ArrayList<Any>()

/** The root layout node: with no children laid out, a hit test finds nothing. */
open class RootNode {
    open fun hitTest(position: Long, results: HitResults?, isTouch: Boolean, isInLayer: Boolean) {}
}
