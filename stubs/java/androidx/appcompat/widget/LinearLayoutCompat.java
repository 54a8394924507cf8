// Stand-in for AndroidX appcompat's LinearLayoutCompat (an AAR not served here): a vertical linear layout.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutCompat extends LinearLayout {
  public LinearLayoutCompat(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }
}
