// Stand-in for Compose's TextUnit (sp) under the name the app's code uses: the size in sp.
package units

object TextUnits {
    @JvmStatic
    fun fromInt(sp: Int): Long = sp.toLong()
}
