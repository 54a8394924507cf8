/*
 * Serves as the continuation for iIl1ilu4e28_2.IL1Iii. On resume it stores the result, marks
 * label, and calls IL1Iii again with itself, so that function can continue from the state held in
 * these fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.paging

import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that re-enters iIl1ilu4e28_2.IL1Iii with the resumed result.
class lIIiIlLu4e28_2(
    @JvmField val parent: iIl1ilu4e28_2?,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    @JvmField var label: Int = 0
    @JvmField var resultValue: Any? = null
    @JvmField var ownerState: iL1u4e281ll? = null
    @JvmField var ownerCache: iIl1ilu4e28_2? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result.value
        // or Int.MIN_VALUE sets only the sign bit and keeps the lower bits; for example, label 1
        // becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return iIl1ilu4e28_2.IL1Iii(parent, null, this)
    }
}
