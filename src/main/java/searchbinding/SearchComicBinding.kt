package searchbinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The comic search screen: its hint. */
class SearchComicBinding(private val root: View, val hintView: View) : ViewBinding {
    override fun getRoot() = root
}
