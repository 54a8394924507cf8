// Stand-in for a long-click listener of a library not served here: lets the view handle the long click itself.
package binding

import android.view.View

class LongClickListener(val view: View, val kind: Int, val flags: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = false
}
