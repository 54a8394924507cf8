// Stand-in for Material's ExtendedFloatingActionButton (an AAR not served here): a button with its
// collapsed padding and its start and end paddings.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.Button;

public class ExtendedFloatingActionButton extends Button {
  public int collapsedPadding;
  public int extendedPaddingStart;
  public int extendedPaddingEnd;

  public ExtendedFloatingActionButton(Context context) {
    super(context);
  }
}
