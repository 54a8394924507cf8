// Stand-in for Compose foundation's default scroll motion duration scale (not served here): a
// coroutine context element that leaves animation durations as they are.
package androidx.compose.foundation.gestures

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object IL1Iii_2 {
    @JvmField
    val I1I: CoroutineContext = EmptyCoroutineContext
}
