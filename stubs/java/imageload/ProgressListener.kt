// Stand-in for coil's request listener (coil for Android is not served here): told when a load starts
// and finishes.
package imageload

class ImageRequest(val data: Any?)

class LoadStart

class LoadFinish

interface ProgressListener {
    fun setProgressPlaceholder(request: ImageRequest, start: LoadStart)
    fun hideOverlayViews(request: ImageRequest, finish: LoadFinish)
}
