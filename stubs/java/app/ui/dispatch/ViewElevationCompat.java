// Stand-in for AndroidX core's ViewCompat.getElevation (an AAR not served here).
package app.ui.dispatch;

import android.view.View;

public final class ViewElevationCompat {
  public static float getElevation(View view) {
    return view.getElevation();
  }
}
