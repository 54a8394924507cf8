package semantics

/**
 * The scroll range of a node.
 *
 * @param value The current scroll value.
 * @param maxValue The maximum scroll value.
 * @param reverseScrolling Whether the scrolling associated with this node is reversed.
 */
class ScrollAxisRange(
    val value: () -> Float,
    val maxValue: () -> Float,
    val reverseScrolling: Boolean
) {
    /**
     * Calls both lambdas, so it shows values at call time, not construction time.
     */
    override fun toString(): String {
        return "ScrollAxisRange(" +
                "value=${value()}, " +
                "maxValue=${maxValue()}, " +
                "reverseScrolling=$reverseScrolling)"
    }
}
