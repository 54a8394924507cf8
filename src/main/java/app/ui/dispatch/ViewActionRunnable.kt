/*
 * Runs one view action picked by the integer code, such as showing the soft keyboard, hiding the
 * view or requesting a new layout pass.
 */
package app.ui.dispatch

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class ViewActionRunnable(
    private val kind: Int,
    private val view: View
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(view, 0)
            }
            // INVISIBLE still keeps the view's space in layout, while code 2's GONE frees it.
            1 -> view.visibility = View.INVISIBLE
            2 -> view.visibility = View.GONE
            3 -> view.requestLayout()
            else -> {
                // Codes other than 0 to 3 also show the keyboard, but with flag 1 (SHOW_IMPLICIT)
                // where code 0 passes no flags.
                view.context.getSystemService(InputMethodManager::class.java)!!.showSoftInput(view, 1)
            }
        }
    }
}
