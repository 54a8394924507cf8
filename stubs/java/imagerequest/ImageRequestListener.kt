// Stand-in for coil's ImageRequest.Listener and its results (coil for Android is not served here).
package imagerequest

import android.graphics.drawable.Drawable

class ImageLoadSuccess(val drawable: Drawable)

class ImageLoadFailure(val throwable: Throwable)

interface ImageRequestListener {
    fun animateAlpha(request: ImageLoadRequest, failure: ImageLoadFailure) {}
    fun onLoadSuccess(request: ImageLoadRequest, success: ImageLoadSuccess) {}
}

class ImageLoadRequest(val data: Any?, val listener: ImageRequestListener?)
