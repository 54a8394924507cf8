/*
 * A two-state suspend lambda, run with a TouchSession, that starts a drag gesture on the
 * FlingController. On first entry it sets the controller's threshold from UnitValue.resolveValue
 * on the frame scheduler and drag slop. It then builds a start handler and an update handler and
 * hands both to runGesture. create copies the four captured fields into a fresh instance and
 * stores the session, and invoke runs that instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.animation.gesture

import callbacks.DragStartHandler
import handlers.DragUpdateHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

public class DragFlingLambda(
  @JvmField val `touchState`: FlingController,
  @JvmField val `frameScheduler`: UnitValue,
  @JvmField val `dragSlop`: ValueUpdateListener,
  @JvmField val `velocityTracker`: lu4e28LIu4e28.iIilII1_2,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    (TouchSession, Continuation<Unit>) -> Any? {
  /** Session passed to [invoke]. */
  @JvmField
  var session: Any? = null

  /** Resume point of the coroutine. */
  @JvmField
  var label: Int = 0

  public override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
    val lambda: DragFlingLambda = DragFlingLambda(touchState, frameScheduler, dragSlop, velocityTracker,
        completion as Continuation<Any?>)
    lambda.session = value
    return lambda
  }

  public override fun invoke(p1: TouchSession, p2: Continuation<Unit>): Any? =
      (create(p1, p2) as DragFlingLambda).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (label) {
      0 -> {
        result.throwOnFailure()
        val effectState: TouchSession = session as TouchSession
        touchState.threshold = UnitValue.resolveValue(frameScheduler, dragSlop)
        val onStart = DragStartHandler(frameScheduler, velocityTracker, effectState, 11)
        val onUpdate = DragUpdateHandler(frameScheduler, touchState, dragSlop, 9)
        // label is set before the call so that, if runGesture suspends, resuming enters branch 1
        // and only rethrows a failure rather than starting the gesture again.
        label = 1
        if (touchState.runGesture(onStart, onUpdate, this) === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }
      1 -> result.throwOnFailure()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
