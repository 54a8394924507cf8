@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [lu4e28Li1LL_2.I1I] that keeps its state between suspensions.
 */
class Iu4e28L_2(
    @JvmField val outer: lu4e28Li1LL_2,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var I11li1: Iu4e28iL? = null
    @JvmField var iIlLiL: lu4e28Li1LL_2? = null
    @JvmField var 丨lL: iu4e28LI_2? = null
    @JvmField var result: Any? = null
    @JvmField var resumeFlags: Int = 0

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        // Keep the raw result so that failures are rethrown when the state machine resumes.
        result = o.value
        // Setting bit 31 flags this call to I1I as a resumption; the lower bits are left as they
        // were stored.
        resumeFlags = resumeFlags or (1 shl 31)
        // Null goes in with this continuation.
        return outer.I1I(null, this)
    }
}
