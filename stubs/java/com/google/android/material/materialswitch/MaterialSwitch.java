// Stand-in for Material's MaterialSwitch (an AAR not served here): a switch.
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialSwitch extends android.widget.Switch {
  public MaterialSwitch(Context context) {
    super(context);
  }

  public MaterialSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
