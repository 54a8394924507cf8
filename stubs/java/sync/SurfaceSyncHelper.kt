// Stand-in for media3's SurfaceSyncGroupCompatV34 (not served here): the sync group of a surface change.
package sync

import android.window.SurfaceSyncGroup

class SurfaceSyncHelper {
    var syncGroup: SurfaceSyncGroup? = null
}

class EmptyRunnable : Runnable {
    override fun run() {}
}
