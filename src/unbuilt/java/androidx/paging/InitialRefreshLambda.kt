/*
 * Runs as a two-argument suspend lambda that asks an optional RemoteMediator for its initialize
 * action, then emits a Boolean through the flow sink. It emits true only when the action is
 * LAUNCH_INITIAL_REFRESH, and false otherwise, including when there is no mediator. invoke goes
 * through create, which builds a fresh copy, stores the first argument as the sink and starts it.
 * invokeSuspend then moves through three stages: stage 0 calls initialize, stage 1 is resumed with
 * its result, and stage 2 is resumed after emit. The flowSink and stage fields keep state across
 * suspensions, so create must run before invokeSuspend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.paging

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Lu4e281u4e281u4e28I_2

// Emits whether the initialize action asks for an initial refresh.
class InitialRefreshLambda(
    arity: Int,
    completion: Continuation<Any?>?,
    @JvmField val mediator: RemoteMediator<*, *>? = null,
) : SuspendLambda(arity, completion), Function2<Any?, Any?, Any?> {
    /**
     * Keeps the sink while initialize is suspended, so that stage 1 can read it back; it is set to
     * null before emitting.
     */
    @JvmField var flowSink: Any? = null
    @JvmField var stage: Int = 0

    /**
     * Each call makes a new instance that shares only the mediator, so repeated invocations never
     * share stage or sink.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val result = InitialRefreshLambda(2, completion as Continuation<Any?>, mediator)
        result.flowSink = value
        return result as Continuation<Unit>
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        return (create(first, second as Continuation<*>) as InitialRefreshLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome = result.value
        val suspended = COROUTINE_SUSPENDED
        // Stage 0 asks the mediator for its InitializeAction, which a resume at stage 1 brings as
        // the result. With no mediator the action stays null.
        val step = stage
        val sink: Lu4e281u4e281u4e28I_2<Any?>?
        val action: RemoteMediator.InitializeAction?
        if (step != 0) {
            if (step != 1) {
                // Stage 2 is reached only when a suspended emit resumes, so the remaining work is
                // to return Unit.
                if (step != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                kotlin.IL1Iii_2.ILil(outcome)
                return Unit
            }
            sink = flowSink as Lu4e281u4e281u4e28I_2<Any?>?
            kotlin.IL1Iii_2.ILil(outcome)
            action = outcome as RemoteMediator.InitializeAction?
        } else {
            kotlin.IL1Iii_2.ILil(outcome)
            sink = flowSink as Lu4e281u4e281u4e28I_2<Any?>?
            action = if (mediator == null) null else {
                stage = 1
                // Calls the suspending initialize directly with this lambda as its continuation;
                // if it suspends, the later resume comes back in at stage 1 with the action as the
                // outcome.
                val initial = mediator::initialize.startCoroutineUninterceptedOrReturn(this)
                if (initial === suspended) {
                    return suspended
                }
                initial as RemoteMediator.InitializeAction?
            }
        }
        // Any other action, or null when there is no mediator, gives false.
        val launchRefresh = action == RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH
        // The sink is cleared and stage is set to 2 before emit, so a suspended emit resumes into
        // the finished branch without keeping a reference to the sink.
        flowSink = null
        stage = 2
        // sink!! throws NullPointerException if invoke was given no sink.
        if (sink!!.emit(launchRefresh, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
