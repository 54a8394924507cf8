package app.binding2

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The home screen's frame: its top row. */
class FragmentHomeFrameLayout(private val root: View, val linear: View) : ViewBinding {
    override fun getRoot() = root
}

/** The comic search screen: its no-result tip. */
class FragmentSearchComic(private val root: View, val homeSearchComicTips: TextView) : ViewBinding {
    override fun getRoot() = root
}

/** The novel search screen: its no-result tip. */
class FragmentSearchNovel(private val root: View, val homeSearchNovelTips: TextView) : ViewBinding {
    override fun getRoot() = root
}
