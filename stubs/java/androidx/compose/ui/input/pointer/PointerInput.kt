// Stand-in for Jetpack Compose's pointer input (PointerInputChange, its helpers, the event a batch
// of changes makes and a pointer input node), not served here: plain values for the app's code.
package androidx.compose.ui.input.pointer

import sparse.LongKeyedArray

/** A pointer's change: its id, position, type, whether it was down before and now, and consumed. */
class ILu4e28u4e28l_2(
    @JvmField val IL1Iii: Long,
    @JvmField val I1I: Long,
    @JvmField val L丨1丨1丨I: Int,
    @JvmField val I丨L: Boolean,
    @JvmField val I丨iL: Boolean,
    private val consumed: Boolean
) {
    fun ILil() = consumed
}

/** The helpers over a change: is it down, is its type that one, how far it moved. */
object Llu4e281_2 {
    @JvmStatic
    fun IL1Iii(change: ILu4e28u4e28l_2) = change.I丨iL && !change.I丨L

    @JvmStatic
    fun Ilil(type: Int, other: Int) = type == other

    @JvmStatic
    fun I丨iL(change: ILu4e28u4e28l_2, ignoreConsumed: Boolean) = 0L
}

/** The changes of one event. */
class PointerBatch(val changes: LongKeyedArray, val skipConsumptionCheck: Boolean)

/** A pointer input node: told when its pointers are cancelled. */
open class lu4e28Li1LL_2 {
    open fun LlLI1() {}
}
