// Stand-in for Material's MaterialDivider (an AAR not served here): a thin grey line.
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MaterialDivider extends View {
  public MaterialDivider(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.LTGRAY);
  }
}
