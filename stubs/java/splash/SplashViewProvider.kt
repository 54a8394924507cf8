// Stand-in for AndroidX core-splashscreen's SplashScreenViewProvider (an AAR not served here).
package splash

class SplashViewProvider(val impl: Any)
