// Stand-in for Material's MaterialButton (an AAR not served here): a plain button.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialButton extends Button {
  public MaterialButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
