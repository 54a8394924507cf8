/*
 * A suspend lambda that waits on its GestureTracker host's awaitRelease and then completes with
 * Unit. label is 0 before the call and 1 after it. A resume after suspension therefore lands in
 * branch 1, which rethrows any failure from the wait instead of calling awaitRelease again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.animation.gesture

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

public class InvokeOnceLambda(
  @JvmField val `host`: GestureTracker,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    (CoroutineScope, Continuation<Unit>) -> Any? {
  /** Resume point of the coroutine. */
  @JvmField
  var label: Int = 0

  /**
   * create ignores the scope value, because the body uses only host.
   */
  public override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> =
      InvokeOnceLambda(host, completion as Continuation<Any?>)

  public override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? =
      (create(p1, p2) as InvokeOnceLambda).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (label) {
      0 -> {
        result.throwOnFailure()
        label = 1
        if (host.awaitRelease(this) === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }
      1 -> result.throwOnFailure()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
