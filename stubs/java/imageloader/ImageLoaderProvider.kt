// Stand-in for coil's SingletonImageLoader (coil for Android is not served): the app's one image loader.
package imageloader

import android.content.Context

object ImageLoaderProvider {
    private var loader: ImageLoaderImpl? = null

    @JvmStatic
    @Synchronized
    fun get(context: Context): ImageLoaderImpl = loader ?: ImageLoaderImpl(context).also { loader = it }
}
