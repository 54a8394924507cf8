// Stand-in for Material's RippleAlpha (not served here) under the name the app's code uses: the
// alphas of a pressed, focused, dragged and hovered ripple.
package app.home.tabs

class HexTables(val dragged: Float, val focused: Float, val hovered: Float, val pressed: Float)
