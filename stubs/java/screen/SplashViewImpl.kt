// Stand-in for AndroidX core-splashscreen's splash view holder (an AAR not served here).
package screen

import android.view.View

class SplashViewImpl(private val view: View) {
    fun splashView() = view
}
