/*
 * A two-argument function object whose kind field picks between building a PairHolder from both
 * arguments and returning the first; the companion holds one shared instance per kind.
 */
package kotlinx.coroutines.debug.internal

import functions.BiFunction
import kotlin.jvm.internal.Lambda

class PairSelector(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), BiFunction<Any?, Any?, Any?> {
    companion object {
        @JvmField
        val pairFactory = PairSelector(2, 0)

        /**
         * Kind 1 falls to the else branch, so this instance returns its first argument and ignores
         * the second.
         */
        @JvmField
        val identityPicker = PairSelector(2, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // kind 0 wraps both arguments, any other kind returns the first one
        return when (kind) {
            0 -> PairHolder(p1, 0, p2)
            else -> p1
        }
    }
}
