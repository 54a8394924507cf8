/*
 * A suspend lambda, called with a CoroutineScope, that sets its GestureTracker owner's cancelled
 * flag and then calls l丨Li1LL with null on the owner's pending value. It has no suspension point,
 * so invoke returns Unit directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.animation.gesture

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

public class CancelLambda(
  @JvmField val `owner`: GestureTracker,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    (CoroutineScope, Continuation<Unit>) -> Any? {
  public override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> =
      CancelLambda(owner, completion as Continuation<Any?>)

  public override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
      (create(p1, p2) as CancelLambda).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    result.throwOnFailure()
    // The flag is set before pending is touched, so it already reads true while l丨Li1LL runs.
    owner.cancelled = true
    owner.pending.l丨Li1LL(null)
    return Unit
  }
}
