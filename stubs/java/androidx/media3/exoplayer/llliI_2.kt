// Stand-in for media3's video surface listener (media3 is not served here): forwards the surface to
// its player.
package androidx.media3.exoplayer

import android.view.Surface

class llliI_2(@JvmField val iIlLiL: SurfaceHolder)

class SurfaceHolder {
    var surface: Surface? = null

    fun Lil丨I丨(surface: Surface?) {
        this.surface = surface
    }
}
