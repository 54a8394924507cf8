package semantics

import actions.ActionHandler

/**
 * Accessibility action performed on a semantics node.
 */
data class AccessibilityAction(
    val label: String?,
    val action: ActionHandler?
)
