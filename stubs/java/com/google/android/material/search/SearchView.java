// Stand-in for Material's SearchView (an AAR not served here): a search field.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Unlike Material's SearchView, a FrameLayout, this stub holds only one edit text.
 */
public class SearchView extends LinearLayout {
  private final EditText editText;

  public SearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    editText = new EditText(context);
    editText.setSingleLine();
    editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  public EditText getEditText() {
    return editText;
  }
}
