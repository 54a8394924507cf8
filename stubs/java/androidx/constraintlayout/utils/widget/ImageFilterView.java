// Stand-in for AndroidX ConstraintLayout's ImageFilterView (an AAR not served here): an image view.
package androidx.constraintlayout.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageFilterView extends ImageView {
  public ImageFilterView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
