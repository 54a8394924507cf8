// Stand-in for AndroidX core-splashscreen's OnExitAnimationListener (an AAR not served here).
package exit

import splash.SplashViewProvider

fun interface ExitListener {
    fun onExit(provider: SplashViewProvider)
}
