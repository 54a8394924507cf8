package app.flow.internal

import kotlin.jvm.internal.Lambda

/**
 * Three-argument function that always returns the shared [Unit] marker.
 */
class UnitTripleLambda(arity: Int) : Lambda<Any?>(arity), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = Unit

    companion object {
        /**
         * This holds no state, so one shared instance with arity 3 serves every caller.
         */
        @JvmField
        val INSTANCE = UnitTripleLambda(3)
    }
}
