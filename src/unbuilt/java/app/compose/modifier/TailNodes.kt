/*
 * Shares a default listener and the tail key, and reports the tail flag of a listener's node.
 */
package app.compose.modifier

import nodeaccess.NodeAccessor

object TailNodes {

    @JvmField
    val DefaultResolver = ValueUpdateListener(0)

    @JvmField
    val TailKey = KeyHolder.TAIL

    @JvmStatic
    fun hasTailNode(listener: ViewVisibilityListener): Boolean {
        val view = NodeAccessor.findNodeOf(listener)
        val holder = view.tailHolder
        // A tail key of any other type throws ClassCastException.
        return (holder.tailKey as TailModifierNode).llI
    }
}
