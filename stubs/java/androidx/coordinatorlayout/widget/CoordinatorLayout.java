// Stand-in for AndroidX coordinatorlayout's CoordinatorLayout (an AAR not served here): a frame
// layout that keeps the last window insets it was given and whether they have a top inset.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import windowinsets.WindowInsetsWrapper;

public class CoordinatorLayout extends FrameLayout {
  public WindowInsetsWrapper llI;
  public boolean l1IIi1丨;

  public CoordinatorLayout(Context context) {
    super(context);
  }

  public CoordinatorLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
