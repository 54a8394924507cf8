/*
 * A suspend lambda that passes pointer changes to a listener until stateRef holds an up or cancel
 * result. Each loop pass reads stateRef and forwards any PointerChangeEvent to the listener. It
 * then awaits the next result from the owner's host through Ll丨1 and writes it back into stateRef.
 * Across a suspension, callback and savedRef keep the listener and the ref, and label 1 makes the
 * resumed call store the awaited result before looping again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.animation.gesture

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

public class EventLoopLambda(
  @JvmField val `stateRef`: Ref.ObjectRef<Any?>,
  @JvmField val `owner`: FlingScope,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    ((PointerChangeEvent) -> Unit, Continuation<Unit>) -> Any? {
  /** Resume point of the coroutine. */
  @JvmField
  var label: Int = 0

  /** Ref that receives the awaited result when the coroutine resumes. */
  @JvmField
  var savedRef: Ref.ObjectRef<Any?>? = null

  /** Callback passed to [invoke]. */
  @JvmField
  var callback: Any? = null

  public override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
    val lambda: EventLoopLambda = EventLoopLambda(stateRef, owner, completion as Continuation<Any?>)
    lambda.callback = value
    return lambda
  }

  public override fun invoke(p1: (PointerChangeEvent) -> Unit, p2: Continuation<Unit>): Any? =
      (create(p1, p2) as EventLoopLambda).invokeSuspend(Result.success(Unit))

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val listener: (PointerChangeEvent) -> Unit
    when (label) {
      0 -> {
        result.throwOnFailure()
        listener = callback as (PointerChangeEvent) -> Unit
      }
      1 -> {
        val ref = savedRef!!
        listener = callback as (PointerChangeEvent) -> Unit
        result.throwOnFailure()
        // Reaching this line means the await did not fail. The value it produced becomes the state
        // that the next loop pass examines.
        ref.element = result.getOrNull() as PointerAwaitResult?
      }
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // Pass every change to the listener until an up or cancel result arrives.
    while (true) {
      val ref = stateRef
      val state: Any? = ref.element
      if (state is PointerUpResult || state is PointerCancelResult) return Unit
      val change = state as? PointerChangeEvent
      if (change != null) listener.invoke(change)
      var next: PointerAwaitResult? = null
      val source = owner.`host`
      if (source != null) {
        // These are saved before calling Ll丨1 because a suspension returns out of this method and
        // drops the locals. Branch 1 restores them on resume.
        callback = listener
        savedRef = ref
        label = 1
        val received = source.Ll丨1(this)
        if (received === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
        next = received as PointerAwaitResult?
      }
      ref.element = next
    }
  }
}
