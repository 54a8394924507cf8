// Stand-in for AndroidX ConstraintLayout (an AAR not served here): lays its children out in a
// vertical column, or a row when the layout asks for android:orientation="horizontal".
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
  public ConstraintLayout(Context context) {
    this(context, null);
  }

  public ConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
      setOrientation(VERTICAL);
    }
  }
}
