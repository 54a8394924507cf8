// Stand-in for Material's Slider (an AAR not served here): a seek bar.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;

public class Slider extends android.widget.SeekBar {
  public Slider(Context context) {
    super(context);
  }

  public Slider(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
