// Stand-in for AndroidX DrawerLayout (an AAR not served here): a frame holding the content and its drawer.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public class DrawerLayout extends android.widget.FrameLayout {
  public DrawerLayout(Context context) {
    super(context);
  }

  public DrawerLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
