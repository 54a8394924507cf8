/*
 * Runs as a three-argument suspend lambda whose work depends on mode, with argA and argB holding
 * that mode's inputs. Mode 0 takes a previous and a next value, releases the Handle reached from
 * the previous one, and returns the next. Mode 1 requests a flow through the loader's api and
 * collects it into a KeyCollector for the target. Every other mode wraps the failure's message in
 * an ErrorResult with code -1 and emits Pair(null, error) to the sink. invoke builds a new
 * instance for the mode and starts it at step 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.paging

import errors.ErrorResult
import handles.Handle
import keyfetch.KeyCollector
import keyfetch.KeyTarget
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Lu4e281u4e281u4e28I_2
import remote.KeyLoader

// Mode 0 releases the previous value's handle, mode 1 collects the fetched key, any other mode emits an error pair.
class lIu4e28lii_2 : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 after the suspending call; resuming with any other value
     * throws.
     */
    @JvmField var stepIndex: Int = 0
    @JvmField val mode: Int
    /**
     * Mode 0 holds previous, then next once previous is released; mode 1 holds the loader; other
     * modes hold the sink.
     */
    @JvmField var argA: Any? = null
    /**
     * Holds next in mode 0, the target in mode 1, and the failure in other modes.
     */
    @JvmField var argB: Any? = null

    constructor(arity: Int, completion: Continuation<Any?>?, mode: Int) : super(arity, completion) {
        this.mode = mode
    }

    /**
     * Fixes mode 1, storing the loader in argA and the target in argB, the reverse of the
     * parameter order.
     */
    constructor(target: KeyTarget?, loader: KeyLoader?, completion: Continuation<Any?>?) : super(3, completion) {
        mode = 1
        argA = loader
        argB = target
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Each call builds a new instance, so separate calls never share step or arguments.
        when (mode) {
            0 -> {
                val previous = first as i1_2?
                val next = second as i1_2?
                val lambda = lIu4e28lii_2(3, third as Continuation<Any?>?, 0)
                lambda.argA = previous
                lambda.argB = next
                return lambda.invokeSuspend(Result.success(Unit))
            }

            1 -> {
                // Mode 1 reuses this instance's loader and target and ignores the first two
                // arguments.
                val loader = argA as KeyLoader?
                return lIu4e28lii_2(argB as KeyTarget?, loader, third as Continuation<Any?>?).invokeSuspend(Result.success(Unit))
            }

            else -> {
                val sink = first as Lu4e281u4e281u4e28I_2<Any?>?
                val failure = second as Throwable?
                val lambda = lIu4e28lii_2(3, third as Continuation<Any?>?, 2)
                lambda.argA = sink
                lambda.argB = failure
                return lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome = result.value
        when (mode) {
            0 -> {
                var returned: Any? = COROUTINE_SUSPENDED
                val step = stepIndex
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    returned = argA as i1_2?
                    kotlin.IL1Iii_2.ILil(outcome)
                } else {
                    kotlin.IL1Iii_2.ILil(outcome)
                    val previous = argA as i1_2?
                    val next = argB as i1_2?
                    argA = next
                    stepIndex = 1
                    (previous!!.ILil.llliI as Handle).release(null)
                    if (Unit !== returned) {
                        returned = next
                    }
                }
                // At step 0 the value assigned from next is returned, so the result is next.
                return returned
            }

            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = stepIndex
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kotlin.IL1Iii_2.ILil(outcome)
                } else {
                    kotlin.IL1Iii_2.ILil(outcome)
                    val loader = argA as KeyLoader?
                    val keys = loader!!.api.requestFlow("https://repo.example/project/-/raw/main/key")
                    // The collector gets the target and the same loader.
                    val collector = KeyCollector(argB as KeyTarget?, loader, 0)
                    // Step is set before collecting, so a suspended collect resumes into the
                    // branch that just returns Unit.
                    stepIndex = 1
                    if (keys.I1I(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                val step = stepIndex
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    kotlin.IL1Iii_2.ILil(outcome)
                } else {
                    kotlin.IL1Iii_2.ILil(outcome)
                    val sink = argA as Lu4e281u4e281u4e28I_2<Any?>?
                    val failure = argB as Throwable?
                    val error = ErrorResult(-1, failure!!.message)
                    val pair = Pair(null, error)
                    // argA is cleared before emit, so the sink is not kept while the emit is
                    // suspended.
                    argA = null
                    stepIndex = 1
                    if (sink!!.emit(pair, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
