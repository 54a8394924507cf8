// Stand-in for Compose's Shadow under the name the app's code uses: blur radius and offset.
package shadow

class ShadowSpec(val blurRadius: Float, val offset: Float, val a: Int, val b: Int, val mask: Int)
