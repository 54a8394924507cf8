/*
 * Serves as the continuation for the receiver's I1I suspend method. It stores each resumed result
 * and re-enters I1I with itself, so the call continues from the state kept in these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import androidx.compose.material3.I1I_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that re-enters the receiver's I1I with the resumed result.
class lIiu4e28I_2(
    @JvmField val receiver: I1I_2?,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var label: Int = 0
    @JvmField var resultValue: Any? = null
    @JvmField var stateHolder: kotlin.collections.u4e28lu4e28_2? = null
    @JvmField var receiverOwner: I1I_2? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result.value
        // Only the sign bit is added, so the lower bits of label keep their value; for example, 2
        // becomes 0x80000002.
        label = label or Int.MIN_VALUE
        // receiver must be non-null, or resuming throws NullPointerException.
        return receiver!!.I1I(null, this)
    }
}
