// Stand-in for Material's LinearProgressIndicator (an AAR not served here): a horizontal progress bar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LinearProgressIndicator extends ProgressBar {
  public LinearProgressIndicator(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.progressBarStyleHorizontal);
  }
}
