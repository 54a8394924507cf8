// Stand-in for a paged buffer loader of a library not served here: joins the pages read so far into
// one buffer.
package pages

class PageLoader2 {
    val pages = ArrayList<ByteArray>()
    var combined = ByteArray(0)

    fun combineBuffers() {
        combined = pages.fold(ByteArray(0)) { all, page -> all + page }
        pages.clear()
    }
}
