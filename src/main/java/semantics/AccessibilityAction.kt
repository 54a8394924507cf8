package semantics

/**
 * Accessibility action performed on a semantics node.
 */
data class AccessibilityAction(
    val label: String?,
    val action: Function<Boolean>?
)
