package app.flow.internal

import kotlin.jvm.internal.Lambda

/**
 * Single-argument function that always returns the shared [Unit] marker.
 */
class UnitLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * The argument is ignored, and every call returns the same Unit object.
     */
    override fun invoke(p1: Any?): Any? = Unit

    companion object {
        const val DEFAULT_FLAG: Int = 0

        // An instance is created once when the class is loaded and not kept.
        init {
            UnitLambda(1)
        }
    }
}
