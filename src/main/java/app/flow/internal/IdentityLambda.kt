package app.flow.internal

import kotlin.jvm.internal.Lambda

/**
 * Function that returns its single argument unchanged.
 */
class IdentityLambda(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * The same reference comes back, null included, and nothing is copied.
     */
    override fun invoke(p1: Any?): Any? = p1

    companion object {
        const val DEFAULT_FLAG: Int = 0

        // An instance is created once when the class is loaded and not kept.
        init {
            IdentityLambda(1)
        }
    }
}
