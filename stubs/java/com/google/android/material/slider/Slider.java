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

  public void setValue(float value) {
    // Fractions are dropped here, unlike Material's float value.
    setProgress((int) value);
  }

  public float getValue() {
    return getProgress();
  }

  public void setValueTo(float value) {
    setMax((int) value);
  }

  /** Tells the listener each value set. */
  public void addOnChangeListener(Lu4e281u4e281u4e28I_2 listener) {
    // This replaces any earlier listener, unlike Material, which keeps every added one.
    setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(android.widget.SeekBar bar, int progress, boolean fromUser) {
        listener.IL1Iii(Slider.this, progress);
      }

      @Override
      public void onStartTrackingTouch(android.widget.SeekBar bar) {}

      @Override
      public void onStopTrackingTouch(android.widget.SeekBar bar) {}
    });
  }
}
