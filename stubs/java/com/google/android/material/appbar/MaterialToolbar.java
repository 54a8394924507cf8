// Stand-in for Material's MaterialToolbar (an AAR not served here): a toolbar.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialToolbar extends android.widget.Toolbar {
  public MaterialToolbar(Context context) {
    super(context);
  }

  public MaterialToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
