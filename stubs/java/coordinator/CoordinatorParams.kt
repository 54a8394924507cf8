// Stand-in for AndroidX coordinatorlayout's CoordinatorLayout.LayoutParams (an AAR not served here).
package coordinator

import android.view.ViewGroup

class CoordinatorParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField
    var behavior: Any? = null
}
