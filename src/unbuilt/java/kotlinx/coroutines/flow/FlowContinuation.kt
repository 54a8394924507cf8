package kotlinx.coroutines.flow

import coroutinesupport.CompletionContinuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FlowContinuation(
    @JvmField val parent: FlowProcessor,
    completion: CompletionContinuation?
) : ContinuationImpl(completion) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        // Stored here because process is called with null and this continuation, so the resumed
        // value reaches it only through result.
        this.result = result
        // Set the sign bit of label before re-entering the suspending call
        label = label or Int.MIN_VALUE
        return parent.process(null, this)
    }
}
