/*
 * Wraps the main screen's notice view as a ViewBinding; dismiss hides the whole notice by setting
 * its root to GONE.
 */
package noticeui

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** The main screen's notice: its view. */
class NoticeBinding(private val root: View, val noticeView: TextView) : ViewBinding {
    override fun getRoot() = root
}

object NoticeViews {
    fun dismiss(binding: NoticeBinding) {
        binding.root.visibility = View.GONE
    }
}
