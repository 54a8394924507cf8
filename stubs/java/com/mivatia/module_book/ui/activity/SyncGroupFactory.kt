// Stand-in for media3's SurfaceSyncGroupCompatV34 factory (not served here): a platform sync group.
package com.mivatia.module_book.ui.activity

import android.window.SurfaceSyncGroup

object SyncGroupFactory {
    fun create() = SurfaceSyncGroup("exo-sync-b-334901512")
}
