// Stand-in for Material's TextInputEditText (an AAR not served here): an edit text.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;

public class TextInputEditText extends android.widget.EditText {
  public TextInputEditText(Context context) {
    super(context);
  }

  public TextInputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
