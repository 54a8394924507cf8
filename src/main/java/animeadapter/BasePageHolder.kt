/*
 * Binds one reader page. bindViews must run before load, since load reads the lateinit views. load
 * shows the progress views and enqueues an image request whose target sets the decoded bitmap on
 * the image view. It keeps the returned job so that cancelLoading can stop it. The progress views
 * are hidden again by a listener on the image view once the image is ready.
 */
package animeadapter

import android.support.v4.media.session.ILil_2
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.image.Renderable
import app.image.RenderableConversions
import app.target.ImageTarget
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import loading.LoadingTarget
import reader.network.UrlTaskRegistry

/** A reader page: its image, the progress of its download, and the task that reports that progress. */
open class BasePageHolder(val lifecycle: CoroutineScope, viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root), LoadingTarget {
    lateinit var progressIndicator: CircularProgressIndicator
    lateinit var loadingText: TextView
    lateinit var imageView: SubsamplingScaleImageView
    /**
     * Registry entry whose progress the page shows; while it is null, load writes -1%.
     */
    var currentTask: UrlTaskRegistry? = null
    /**
     * Job of the current image load, set by load and cleared by cancelLoading.
     */
    var loadJob: Job? = null

    /** The page's image is the third child of its frame, after the indicator and the text. */
    fun bindViews(indicator: CircularProgressIndicator, text: TextView, root: FrameLayout) {
        progressIndicator = indicator
        loadingText = text
        // Throws if the frame has fewer than three children or the third is not a
        // SubsamplingScaleImageView.
        imageView = root.getChildAt(2) as SubsamplingScaleImageView
    }

    companion object {
        @JvmStatic
        fun cancelLoading(holder: BasePageHolder) {
            holder.loadJob?.cancel()
            // Cleared so a second call does nothing and the holder keeps no finished job.
            holder.loadJob = null
        }

        /** Shows the progress views with the task's progress and loads the image into the page. */
        @JvmStatic
        fun load(holder: BasePageHolder, url: String) {
            holder.progressIndicator.visibility = View.VISIBLE
            holder.loadingText.visibility = View.VISIBLE
            // With no task the text reads -1%; otherwise it shows the task's progress, for example
            // 42 becomes "42%".
            holder.loadingText.text = ILil_2.progressText(holder.currentTask?.progress ?: -1)
            val request = ImageRequestBuilder(holder.imageView.context).apply {
                data = url
                target = object : ImageTarget {
                    override fun onStart(data: Renderable) {}

                    override fun onCancel(data: Renderable) {}

                    // The loaded result is turned into a bitmap and handed to the zoomable view;
                    // start and cancel events change nothing.
                    override fun onResourceReady(data: Renderable) =
                        holder.imageView.setImage(ImageSource.bitmap(RenderableConversions.toBitmap(data)))
                }
            }.build()
            // This overwrites loadJob, so an earlier load is stopped only if cancelLoading ran
            // before this call.
            holder.loadJob = ImageLoaderProvider.get(holder.imageView.context).enqueue(request)
        }
    }
}
