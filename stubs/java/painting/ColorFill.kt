// Stand-in for Compose's ColorPainter under the name the app's code uses.
package painting

class ColorFill(val color: Long)
