package app.flow.internal

import kotlin.jvm.internal.Lambda

/**
 * Function that returns `null` for any argument.
 */
class NullResultLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * The result is null for every argument, a null argument included.
     */
    override fun invoke(p1: Any?): Any? = null

    companion object {
        const val DEFAULT_FLAG: Int = 0

        // An instance is created once when the class is loaded and not kept.
        init {
            NullResultLambda(1)
        }
    }
}
