// Stand-in for Material's CircularProgressIndicator (an AAR not served here): a spinning progress bar.
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
  public CircularProgressIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setProgressCompat(int progress, boolean animated) {
    setIndeterminate(false);
    setProgress(progress);
  }
}
