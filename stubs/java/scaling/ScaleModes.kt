// Stand-in for Compose's ContentScale under the name the app's code uses.
package scaling

object ScaleModes {
    @JvmField val DEFAULT = Any()
}
