// Stand-in for Jetpack Compose UI graphics (not served here): a colour is its ARGB value in a
// Long; shapes are plain markers.
package androidx.compose.ui.graphics

data class Color(val value: Long)

interface Shape

object RectangleShape : Shape

class RoundedShape(val cornerDp: Float) : Shape
