// Stand-in for media3's SphericalGLSurfaceView (media3 is not served here): the surface, its texture
// and the video renderers it feeds.
package androidx.media3.exoplayer.video.spherical

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.View
import androidx.media3.exoplayer.llliI_2

class SphericalGLSurfaceView(context: Context) : View(context) {
    var L丨lLLL: Surface? = null
    var 丨丨丨1丨: SurfaceTexture? = null
    val iIlLiL = ArrayList<llliI_2>()
}
