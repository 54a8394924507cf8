/*
 * Runs as a zero-argument function that looks up a node from nodeRef and the listener's id, then
 * attaches through target. In kind 0, a found node is wrapped in a new kind-0 action that is
 * handed to the callback. Invoking that action repeats the lookup, starting from the found node.
 */
package app.compose.modifier

import functions.NoArgFunction
import kotlin.jvm.internal.Lambda
import nodeaccess.NodeAccessor
import noderef.NodeRef
import runtime.UnitValue

class ModifierAttachAction(
    @JvmField val target: AttachTarget,
    @JvmField val nodeRef: NodeRef,
    @JvmField val listener: ValueUpdateListener,
    @JvmField val startOffset: Long,
    @JvmField val callback: AttachCallback,
    @JvmField val animated: Boolean,
    @JvmField val immediate: Boolean,
    @JvmField val fraction: Float,
    @JvmField val kind: Int
) : Lambda<Any?>(0), NoArgFunction {

    // Kind 0 resolves the next node and hands it to the callback; any other kind attaches the resolved node directly.
    override fun invoke(): Any? {
        if (kind != 0) {
            val id = listener.id()
            val node = NodeAccessor.findNode(nodeRef, id)
            target.attachNode(node, listener, startOffset, callback, animated, immediate, fraction)
            return UnitValue.INSTANCE
        }

        val id = listener.id()
        val node = NodeAccessor.findNode(nodeRef, id)
        if (node == null) {
            // With no node found, the listener is attached directly and fraction is not passed on.
            target.attachDirect(listener, startOffset, callback, animated, immediate)
        } else {
            // The found node becomes nodeRef here, so the next lookup starts from it and not from
            // the original reference.
            val action = ModifierAttachAction(
                target, node, listener, startOffset, callback, animated, immediate, fraction, 0
            )
            callback.onNode(node, fraction, immediate, action)
        }

        return UnitValue.INSTANCE
    }
}
