package mainlayout

import android.view.View
import androidx.viewbinding.ViewBinding

/** The main frame: its top and bottom bars. */
class MainLayoutBinding(private val root: View, val topContainer: View, val bottomContainer: View) : ViewBinding {
    override fun getRoot() = root
}
