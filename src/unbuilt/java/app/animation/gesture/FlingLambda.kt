/*
 * A suspend lambda that starts a fling on the FlingScope's motor with the captured velocityX and
 * velocityY. It packs both velocities into one Long with kotlin.text.iIi1_2.l丨Li1LL and passes
 * that value, with the motor, to IL1Iii. label records whether that call has already been made.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.animation.gesture

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

public class FlingLambda(
  @JvmField val `scope`: FlingScope,
  @JvmField val velocityX: Float,
  @JvmField val velocityY: Float,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    (CoroutineScope, Continuation<Unit>) -> Any? {
  /** Resume point of the coroutine. */
  @JvmField
  var label: Int = 0

  public override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> =
      FlingLambda(scope, velocityX, velocityY, completion as Continuation<Any?>)

  public override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
      (create(p1, p2) as FlingLambda).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (label) {
      0 -> {
        result.throwOnFailure()
        val motor = `scope`.`motor`
        // Both floats packed into one long.
        val packedVelocity: Long = kotlin.text.iIi1_2.l丨Li1LL(velocityX, velocityY)
        // label is set before the call so that a suspended call resumes in branch 1. That branch
        // only rethrows a failure and then finishes with Unit.
        label = 1
        if (androidx.compose.foundation.gestures.IL1Iii_2.IL1Iii(motor, packedVelocity, this) ===
            COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }
      1 -> result.throwOnFailure()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
