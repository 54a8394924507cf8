package bindings

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The image viewer's loading views. */
class ImageBinding(private val root: View, val loadingView: View, val progressText: TextView) : ViewBinding {
    override fun getRoot() = root
}

/** A screen whose root sits below the status bar. */
class StyleableBinding(private val rootView: View) : ViewBinding {
    override fun getRoot() = rootView
}
