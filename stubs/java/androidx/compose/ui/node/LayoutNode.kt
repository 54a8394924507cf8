// Stand-in for Jetpack Compose UI's LayoutNode (not served here): what one composed node holds,
// later shown by the stand-in ComposeView as one android view.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier

class LayoutNode {
    /** How children are placed: a box stacks them, a row or a column lines them up. */
    class Policy(val orientation: Int, val gravity: Int, val spacingDp: Float) {
        companion object {
            const val BOX = 0
            const val ROW = 1
            const val COLUMN = 2
        }
    }

    @JvmField var policy: Any? = null
    @JvmField var modifier: Modifier = Modifier
    @JvmField val children = ArrayList<LayoutNode>()
    @JvmField var text: String? = null
    @JvmField var textSizeSp = 14f
    @JvmField var textColor: Long? = null
    @JvmField var bold = false
    @JvmField var maxLines = Int.MAX_VALUE
    @JvmField var isImage = false
    @JvmField var imageUrl: String? = null
    @JvmField var placeholder: Long = 0xFFCCCCCC
    @JvmField var bitmap: android.graphics.Bitmap? = null
    @JvmField var tint: Long? = null
    @JvmField var pager: pager.BannerPagerState? = null

    companion object {
        /** The node factory and setters, as the composer's createNode and Updater.set take them. */
        @JvmField val CONSTRUCTOR: () -> LayoutNode = { LayoutNode() }
        @JvmField val SET_MEASURE_POLICY: (LayoutNode, Any?) -> Unit = { node, policy -> node.policy = policy }
        @JvmField val SET_MODIFIER: (LayoutNode, Modifier) -> Unit = { node, modifier -> node.modifier = modifier }
        @JvmField val SET_IGNORED: (LayoutNode, Any?) -> Unit = { _, _ -> }
    }
}
