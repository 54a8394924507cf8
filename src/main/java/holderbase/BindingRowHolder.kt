package holderbase

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.context.AppContext
import imageload.ImageRequest
import imageload.LoadFinish
import imageload.ProgressListener
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import imagerequest.ImageRequestTargets

/** A list row's holder over its binding; a row with a cover shows its loading indicator until the cover is in. */
open class BindingRowHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root), ProgressListener {
    var indicator: View? = null
    var textView: TextView? = null
    var imageView: ImageView? = null

    /** Shows [text] and loads the cover from [url]. */
    fun bind(text: CharSequence, url: String?) {
        textView?.text = text
        indicator?.visibility = View.VISIBLE
        val builder = ImageRequestBuilder(itemView.context)
        builder.listener = this
        builder.data = url
        ImageRequestTargets.into(builder, imageView!!)
        ImageLoaderProvider.get(AppContext.application).enqueue(builder.build())
    }

    override fun hideOverlayViews(request: ImageRequest, finish: LoadFinish) {
        indicator?.visibility = View.GONE
    }

    override fun onLoadError(request: ImageRequest, error: Throwable) {
        indicator?.visibility = View.GONE
    }

    companion object {
        /** The row's loading indicator, text and cover. */
        @JvmStatic
        fun bindLoading(holder: BindingRowHolder, indicator: View, textView: TextView, imageView: ImageView) {
            holder.indicator = indicator
            holder.textView = textView
            holder.imageView = imageView
        }
    }
}
