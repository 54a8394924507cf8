// Stand-in for AndroidX navigation's NavOptions (an AAR not served here): the options a navigation
// carries; the stand-in controller keeps no animations.
package androidx.navigation;

public final class NavOptions {
  private final boolean singleTop;

  public NavOptions(boolean singleTop) {
    this.singleTop = singleTop;
  }

  public boolean shouldLaunchSingleTop() {
    return singleTop;
  }
}
