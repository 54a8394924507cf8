// Stand-in for media3's Loader.Loadable (not served): a load run once on a loader thread.
package listeners

import java.io.IOException

interface LayoutListener {
    @Throws(IOException::class)
    fun flush()
}
