// Stand-in for Compose foundation's fling behavior and scroll scope (Compose for Android is not served
// here): a fling scrolls by what the velocity decays to.
package scroll

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

interface ScrollingScope {
    fun scrollBy(pixels: Float): Float
}

interface FlingHandler {
    fun performFling(scope: ScrollingScope, initialVelocity: Float, continuation: Continuation<Any?>): Any?
}

/** Scrolls [scope] as far as a fling of [velocity] pixels a second goes in its first second. */
class FlingBlock(private val velocity: Float, private val handler: FlingHandler, private val scope: ScrollingScope, completion: Any?) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? = velocity - scope.scrollBy(velocity)
}
