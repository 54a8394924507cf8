/*
 * Takes a LoadLock from the outer mediator's config and builds a flow from the config's parent
 * while holding that lock. The lock is released even if building throws, and the flow is then
 * passed to iI1L1u4e28Ll_2.IL1Iii with LoadType.APPEND. invokeSuspend moves through three stages:
 * 0 reads the config and locks, 1 resumes after a suspended lock, and 2 resumes after the mediator
 * call. The config, lock and mediator fields carry values only across the lock suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.li_2
import kotlinx.coroutines.flow.u4e28u4e28u4e281u4e28_2
import sync.LoadLock

// Builds the flow under the mediator's lock, then hands it to the mediator as an APPEND load.
class LockedAppendLambda(
    @JvmField val outerMediator: iI1L1u4e28Ll_2?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 on first run, 1 while waiting for the lock, 2 while waiting for the APPEND handoff; any
     * other value on resume throws.
     */
    @JvmField var stage: Int = 0
    /**
     * Saved before a possibly suspending lock call, so that stage 1 can restore the same lock,
     * config and mediator.
     */
    @JvmField var pagingSource: LoadLock? = null
    @JvmField var config: iLiLIu4e28? = null
    @JvmField var mediatorHolder: iI1L1u4e28Ll_2? = null

    /**
     * The value argument is ignored; each call makes a fresh instance at stage 0 bound to the same
     * outer mediator.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val replacement = LockedAppendLambda(outerMediator, completion as Continuation<Any?>)
        return replacement as Continuation<Unit>
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return (create(first, second as Continuation<*>) as LockedAppendLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome = result.value
        val suspended = COROUTINE_SUSPENDED
        val step = stage
        val mediator: iI1L1u4e28Ll_2?
        val lock: LoadLock?
        val parentConfig: iLiLIu4e28?
        if (step != 0) {
            if (step != 1) {
                if (step != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                kotlin.IL1Iii_2.ILil(outcome)
                return Unit
            }
            mediator = mediatorHolder
            lock = pagingSource
            parentConfig = config
            kotlin.IL1Iii_2.ILil(outcome)
        } else {
            kotlin.IL1Iii_2.ILil(outcome)
            mediator = outerMediator
            // outerMediator must be non-null here, or this throws NullPointerException before any
            // lock is taken.
            parentConfig = mediator!!.L丨1丨1丨I
            lock = parentConfig.IL1Iii
            config = parentConfig
            pagingSource = lock
            mediatorHolder = mediator
            // Stage and the saved fields are set before lock, so that a suspension resumes at
            // stage 1 with these values restored.
            stage = 1
            if (lock.lock(null, this) === suspended) {
                return suspended
            }
        }
        // The finally releases the lock whether or not building the flow throws, so the lock
        // covers only this block and is never held during the APPEND handoff.
        val handled = try {
            val parent = parentConfig!!.ILil
            val read = li_2.丨il(parent.丨il)
            val unwrapped = Li1u4e28IL1_2(parent, null)
            u4e28u4e28u4e281u4e28_2(unwrapped, read)
        } finally {
            lock!!.unlock(null)
        }
        // The saved fields are cleared before the handoff, so the lambda stops referencing the
        // lock and config while the mediator works.
        config = null
        pagingSource = null
        mediatorHolder = null
        stage = 2
        if (iI1L1u4e28Ll_2.IL1Iii(mediator, handled, LoadType.APPEND, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
