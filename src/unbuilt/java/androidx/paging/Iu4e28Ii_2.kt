package androidx.paging

import androidx.compose.material3.I1I_2
import functions.CollectFunction
import functions.SuspendCollectFunction
import kotlinx.coroutines.flow.Iu4e28iL
import kotlinx.coroutines.flow.I丨iL

/**
 * Suspend block that binds [block] to the scope it is invoked with and hands it, together
 * with [flow], to [I丨iL].
 *
 * @param flow the flow passed to [I丨iL]
 * @param block the suspend body that is bound to each scope
 */
class Iu4e28Ii_2(
    @JvmField val flow: Iu4e28iL,
    @JvmField val block: SuspendCollectFunction,
) : CollectFunction {

    /**
     * A fresh I1I_2 is built on every call, so each scope gets its own collector and block is
     * bound to that collector before flow is handed over.
     */
    override suspend fun invoke(scope: I1i1LL1_2) {
        val collector = I1I_2(scope)
        val isolatedBlock = u4e28iIu4e28u4e28LLl_2(block, collector, null)
        flow.I丨iL(isolatedBlock)
    }
}
