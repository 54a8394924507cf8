// Stand-in for Jetpack Compose's HitPathTracker (not served here), under the name the app's code
// uses: the pointer input nodes it tracks.
package androidx.appcompat.widget

import vectors.ItemVector

class Lli_2 {
    @JvmField
    val I11li1 = ItemVector()

    /** Drops the nodes no longer attached; with none laid out, there are none. */
    fun IL丨丨l() {}
}
