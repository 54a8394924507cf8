/*
 * Implements the picture selector's ImageEngine by turning each load call into an image request
 * that is enqueued on an image loader. Each load method checks the context first, then launches a
 * coroutine on the class's own scope. The coroutine gets the loader using the application context,
 * builds a request for the url that targets the given ImageView, and enqueues it. The sized
 * loadImage overload also attaches a resize transformation, and pause and resume do nothing.
 */
package app.image2

import android.content.Context
import android.widget.ImageView
import app.context.AppContext
import app.di.providers.ProviderFactory
import app.image.transform.CircularRevealListener
import app.image.transform.Length
import app.image.transform.ResizeTransformation
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import imageloader.ImageLoaderImpl
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import imagerequest.ImageRequestTargets
import java.util.concurrent.Executors
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class ImageEngineImpl : ImageEngine {

    // Requests are started from a dedicated single-thread executor.
    private val scope = CoroutineScope(
        Executors.newSingleThreadExecutor().asCoroutineDispatcher() + SupervisorJob()
    )

    companion object {
        // The synchronized mode runs ProviderFactory::createLazy at most once, even when several
        // threads read this field first at the same time.
        val lazyHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderFactory::createLazy)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {

        // The check runs on the caller's thread before anything is launched, so a failing context
        // queues no work at all.
        if (!ActivityCompatHelper.assertValidRequest(context))
            return

        scope.launch {
            // The loader comes from the application context, while the passed context only goes to
            // the request builder.
            val imageLoader: ImageLoaderImpl = ImageLoaderProvider.get(AppContext.application)
            ImageRequestBuilder(context)
                .apply {
                    this.data = url
                    ImageRequestTargets.into(this, imageView)
                }
                .build()
                .run {
                    imageLoader.enqueue(this)
                }
        }
    }

    /**
     * Builds the same request as loadAlbumCover, with no size limit or transformation.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {

        if (!ActivityCompatHelper.assertValidRequest(context))
            return

        scope.launch {
            val imageLoader: ImageLoaderImpl = ImageLoaderProvider.get(AppContext.application)
            ImageRequestBuilder(context)
                .apply {
                    this.data = url
                    ImageRequestTargets.into(this, imageView)
                }
                .build()
                .run {
                    imageLoader.enqueue(this)
                }
        }
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {

        if (!ActivityCompatHelper.assertValidRequest(context))
            return

        scope.launch {
            val imageLoader: ImageLoaderImpl = ImageLoaderProvider.get(AppContext.application)
            ImageRequestBuilder(context)
                .apply {
                    this.data = url
                    ImageRequestTargets.into(this, imageView)
                }
                .build()
                .run {
                    imageLoader.enqueue(this)
                }
        }
    }

    /**
     * This engine keeps no pause state, so this call stops nothing.
     */
    override fun pauseRequests(context: Context) {

    }

    override fun resumeRequests(context: Context) {

    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {

        if (!ActivityCompatHelper.assertValidRequest(context))
            return

        scope.launch {
            val imageLoader: ImageLoaderImpl = ImageLoaderProvider.get(AppContext.application)
            ImageRequestBuilder(context)
                .apply {
                    this.data = url
                    ImageRequestTargets.into(this, imageView)
                    // The bounds are wrapped as lengths, so maxWidth 200 and maxHeight 300 become
                    // Length(200) and Length(300).
                    transformation = ResizeTransformation(
                        size = CircularRevealListener(
                            maxWidth = Length(maxWidth),
                            maxHeight = Length(maxHeight)
                        )
                    )
                }
                .build()
                .run {
                    imageLoader.enqueue(this)
                }
        }
    }
}
