// Stand-in for Jetpack Compose UI's GraphicsLayerScope (not served here): the alpha and scale a
// graphics-layer block sets on the view of its node.
package graphics

open class GraphicsLayerScope {
    var alpha = 1f
    var scaleX = 1f
    var scaleY = 1f
}
