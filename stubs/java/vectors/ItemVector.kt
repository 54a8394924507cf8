// Stand-in for Jetpack Compose's MutableVector (not served here): its elements and their count.
package vectors

class ItemVector {
    var elements = arrayOfNulls<Any?>(16)
    var count = 0

    fun clear() {
        elements.fill(null)
        count = 0
    }
}
