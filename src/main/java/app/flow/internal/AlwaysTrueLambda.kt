/*
 * One shared instance, built with arity 1, serves every caller needing a function that ignores its
 * argument.
 */
package app.flow.internal

import kotlin.jvm.internal.Lambda

/**
 * Predicate that accepts any value.
 */
class AlwaysTrueLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = true

    companion object {
        /**
         * JvmField exposes INSTANCE to Java as a plain static field, without a getter.
         */
        @JvmField
        val INSTANCE = AlwaysTrueLambda(1)
    }
}
