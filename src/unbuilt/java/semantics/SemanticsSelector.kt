/*
 * A predicate over UiNode values, exposed as three shared instances chosen by mode.
 */
package semantics

import app.compose.modifier.UiNode

class SemanticsSelector(private val mode: Int) : (Any?) -> Boolean {

    companion object {
        @JvmField
        val MERGING_FILTER = SemanticsSelector(0)

        @JvmField
        val MERGING_FILTER_SECOND = SemanticsSelector(1)

        @JvmField
        val FLAG_FILTER = SemanticsSelector(2)
    }

    /**
     * Modes 0 and 1 give the same test: whether the node's config merges its descendants, which is
     * false when there is no config. Other modes check the chain for kind 8.
     */
    override fun invoke(p1: Any?): Boolean {
        return when (mode) {
            0 -> (p1 as UiNode).findSemanticsConfig()?.mergesDescendants ?: false
            1 -> (p1 as UiNode).findSemanticsConfig()?.mergesDescendants ?: false
            else -> (p1 as UiNode).nodeChain.hasKind(8)
        }
    }
}
