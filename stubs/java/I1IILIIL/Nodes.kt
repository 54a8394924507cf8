// Stand-in for Jetpack Compose UI's ComposeUiNode factory and setters under their obfuscated names
// (not served here).
package I1IILIIL

import androidx.compose.ui.node.LayoutNode

object Lu4e281u4e281u4e28I_2 {
    @JvmField val ILil = LayoutNode.CONSTRUCTOR
    @JvmField val Ilil = LayoutNode.SET_MEASURE_POLICY
    @JvmField val I丨L = LayoutNode.SET_IGNORED
    @JvmField val l丨Li1LL = LayoutNode.SET_IGNORED
    @JvmField val I1I = LayoutNode.SET_MODIFIER
}

/** Sets the compound key hash of a node: the stand-in's nodes keep none. */
object u4e28lu4e28_2 {
    @JvmStatic
    fun 丨lL(keyHash: Int, composer: Any?, hash: Int, setter: Any?) {}
}
