// Stand-in for SmartRefreshLayout (not served here): a vertical container of the page's content.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SmartRefreshLayout extends LinearLayout {
  public SmartRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }
}
