// Stand-in for coil's Size and Dimension.Pixels (coil for Android is not served): the largest size a request decodes to.
package app.image.transform

class Length(val px: Int)

class CircularRevealListener(val maxWidth: Length, val maxHeight: Length)

class ResizeTransformation(val size: CircularRevealListener)
