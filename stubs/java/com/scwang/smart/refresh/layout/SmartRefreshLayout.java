// Stand-in for SmartRefreshLayout (not served here): a vertical container of the page's content
// that runs its refresh listener when a refresh starts, and is refreshing until it is finished.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SmartRefreshLayout extends LinearLayout implements refresh.RefreshEvent {
  private boolean refreshing;
  private Runnable onRefresh;

  public SmartRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setOnRefreshListener(Runnable listener) {
    onRefresh = listener;
  }

  public boolean isRefreshing() {
    return refreshing;
  }

  public boolean autoRefresh() {
    refreshing = true;
    if (onRefresh != null) {
      onRefresh.run();
    }
    return true;
  }

  public void finishRefresh() {
    refreshing = false;
  }
}
