// Stand-in for AndroidX core's WindowInsetsCompat and OnApplyWindowInsetsListener as the code names
// them (an AAR not served here): the same insets as windowinsets.WindowInsetsWrapper.
package insets

import android.view.View

typealias InsetsWrapper = windowinsets.WindowInsetsWrapper

interface InsetsListener {
    fun onApplyCoordinatorInsets(view: View, insets: InsetsWrapper): InsetsWrapper
}
