// Stand-in for Material's Chip (an AAR not served here): a text label with a stroke of the given width.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class Chip extends TextView {
  private final GradientDrawable background = new GradientDrawable();

  public Chip(Context context) {
    super(context);
    setPadding(12, 4, 12, 4);
    setBackground(background);
  }

  public void setChipStrokeWidth(float width) {
    background.setStroke(Math.round(width), Color.GRAY);
  }
}
