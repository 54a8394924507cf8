// Stand-in for Material's MaterialThemeOverlay (an AAR not served here): wraps a context in the
// theme overlay that the component's style names, or keeps it when none is named.
package overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

public final class ThemeOverlay {
  private static final int[] OVERLAY = {android.R.attr.theme};

  public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY, defStyleAttr, defStyleRes);
    int overlay = a.getResourceId(0, 0);
    a.recycle();
    return overlay == 0 ? context : new ContextThemeWrapper(context, overlay);
  }
}
