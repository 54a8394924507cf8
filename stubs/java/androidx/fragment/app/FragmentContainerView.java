// Stand-in for AndroidX fragment's FragmentContainerView (an AAR not served here): a frame that holds fragments' views.
package androidx.fragment.app;

import android.content.Context;
import android.util.AttributeSet;

public class FragmentContainerView extends android.widget.FrameLayout {
  public FragmentContainerView(Context context) {
    super(context);
  }

  public FragmentContainerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
