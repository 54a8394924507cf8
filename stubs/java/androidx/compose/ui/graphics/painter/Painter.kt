// Stand-in for Jetpack Compose UI's Painter (not served here): what an Icon shows, tinted.
package androidx.compose.ui.graphics.painter

abstract class Painter

class ColorPainter(val color: androidx.compose.ui.graphics.Color) : Painter()
