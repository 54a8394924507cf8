/*
 * Sets up drag detection for a ScrollGestureNode. It casts the input to the pointer scope, creates
 * one DragTracker and builds the callbacks. DragDetectionBlock then runs in a new coroutineScope,
 * which returns only after all its child coroutines finish.
 */
package app.animation.gesture

import androidx.compose.ui.input.pointer.LL1IL
import callbacks.NodeCallback
import handlers.DragHandlerLambda
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.Iu4e28iL
import kotlinx.coroutines.coroutineScope
import tracking.DragTracker

/**
 * PointerSuspendLambda
 * 创建拖动相关的回调，并在协程作用域内执行拖动检测
 */
suspend fun PointerSuspendLambda(

    input: Any?,

    p: ScrollGestureNode,

) {

    // This cast throws ClassCastException if the input is not an LL1IL.
    val pointerScope = input as LL1IL
    // One tracker is shared by all the callbacks so they see the same drag state.
    val tracker = DragTracker()

    val channel =

        NodeCallback(p, 4, tracker)

    val releaseCallback =

        Iu4e28iL(tracker, 9, p)

    // n = 0 sends DragCancelled on the drag channel.
    val discardCallback =

        DispatchLambda(p, 0)

    // n = 1 returns true only when neither scrolling nor overscroll is in progress.
    val discardCallbackAny =

        DispatchLambda(p, 1)

    val onTransformChanged =

        DragHandlerLambda(tracker, 13, p)

    coroutineScope(

        DragDetectionBlock(

            p,

            pointerScope,

            channel,

            releaseCallback,

            discardCallback,

            discardCallbackAny,

            onTransformChanged,

            null,

        )

    )

}
