/*
 * For each FlingDelta, animates a float from 0 to the host's value at the stored duration. The
 * start reference, host and item are handed to a callback built for that item.
 */
package app.animation.gesture

import androidx.compose.animation.core.Ilil_2
import app.textselection.SelectionContentLambda2
import kotlin.jvm.internal.Ref.FloatRef

class FloatAnimator(
    private val host: GestureHost,
    private val duration: Long,
    private val start: FloatRef,
) : suspend (FlingDelta) -> Unit {
    override suspend fun invoke(item: FlingDelta) {
        // The target is read once per call, so the running animation keeps this value.
        val end = host.valueAt(duration)
        val callback = SelectionContentLambda2(start, host, item, 4)
        // animates from 0 to the host's value with a zero start velocity
        Ilil_2.I1I(0.0f, end, 0.0f, Ilil_2.lIi丨I(0.0f, null, 7), callback)
    }
}
