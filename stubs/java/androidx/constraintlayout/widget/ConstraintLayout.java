// Stand-in for AndroidX ConstraintLayout (an AAR not served here): lays its children out in a
// vertical column, or a row when the layout asks for android:orientation="horizontal".
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
  public ConstraintLayout(Context context) {
    this(context, null);
  }

  public ConstraintLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // With no android:orientation attribute the children stack vertically, though a plain
    // LinearLayout would default to horizontal. The real ConstraintLayout places children by their
    // constraints.
    if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
      setOrientation(VERTICAL);
    }
  }

  /** A child's parameters; a matchConstraintMaxHeight above 0 caps the child's height. */
  public static class LayoutParams extends LinearLayout.LayoutParams {
    public int matchConstraintMaxHeight;

    public LayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }
  }

  @Override
  public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  @Override
  protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams source) {
    return new LayoutParams(source);
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
    return params instanceof LayoutParams;
  }

  @Override
  protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
    super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
    int max = ((LayoutParams) child.getLayoutParams()).matchConstraintMaxHeight;
    // The cap applies to any child here. The real one applies it only to a match-constraint
    // height.
    if (max > 0 && child.getMeasuredHeight() > max) {
      child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(max, MeasureSpec.EXACTLY));
    }
  }
}
