package app.flow.internal

import kotlin.jvm.internal.Lambda

/**
 * Two-argument function that always returns the shared [Unit] marker.
 */
class UnitPairLambda(arity: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    /**
     * Both arguments are ignored, and every call returns the same Unit object.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit

    companion object {
        const val DEFAULT_FLAG: Int = 0

        // An instance is created once when the class is loaded and not kept.
        init {
            UnitPairLambda(2)
        }
    }
}
