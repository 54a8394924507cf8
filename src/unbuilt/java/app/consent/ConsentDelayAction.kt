/*
 * Acts as a two-argument suspend lambda over a CoroutineScope. Each invoke builds a fresh copy
 * through create and drives its invokeSuspend. On the first entry, that method builds a
 * TrackCodecFactory from the stored context and 1, then awaits saveInputFile. When it resumes, it
 * rethrows any failure and otherwise ends with Unit.
 */
package app.consent

import android.content.Context
import media.codec.TrackCodecFactory
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ConsentDelayAction(
    private val context: Context,
    completion: Continuation<Any?>?,
)  : SuspendLambda(2, completion), (CoroutineScope, Continuation<Any?>) -> Any? {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ConsentDelayAction(context, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as ConsentDelayAction).invokeSuspend(Result.success<Any?>(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any?
    {
        when(label)
        {
            0->{
                result.getOrThrow()
                val codecFactory=TrackCodecFactory(context, 1)
                // The label moves to 1 before the call so that, if saveInputFile suspends, the
                // resume goes to branch 1 instead of building a second factory.
                label=1
                val proposedProjection=codecFactory.saveInputFile(  this)
                if(proposedProjection===COROUTINE_SUSPENDED)
                {
                    return COROUTINE_SUSPENDED
                }
            }
            // A failed resume result is rethrown here, and a successful one falls through to
            // return Unit.
            1 -> result.getOrThrow() as Result<*>
            else -> throw IllegalStateException("call to \'resume\' before \'invoke\' with coroutine")
        }
        return Unit
    }
}
