package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/** A screen whose root sits below the status bar. */
class StyleableBinding(private val rootView: View) : ViewBinding {
    override fun getRoot() = rootView
}
