// Stand-in for Jetpack Compose UI's ComposeUiNode factory and setters under the names the app's code uses.
package node

import androidx.compose.ui.node.LayoutNode

object NodeOps {
    @JvmField val CONSTRUCTOR = LayoutNode.CONSTRUCTOR
    @JvmField val SET_MEASURE_POLICY = LayoutNode.SET_MEASURE_POLICY
    @JvmField val SET_LOCAL_MAP = LayoutNode.SET_IGNORED
    @JvmField val SET_KEY_HASH = LayoutNode.SET_IGNORED
    @JvmField val SET_MODIFIER = LayoutNode.SET_MODIFIER
}

object NodeUpdates {
    /** Sets a node's compound key hash: the stand-in's nodes keep none. */
    @JvmStatic
    fun applyKeyHash(keyHash: Int, composer: Any?, hash: Int, setter: Any?) {}
}
