// Stand-in for AndroidX coordinatorlayout's CoordinatorLayout (an AAR not served here): a frame
// layout; the app's code only takes it as a parameter type.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class CoordinatorLayout extends FrameLayout {
  public CoordinatorLayout(Context context) {
    super(context);
  }
}
