// Stand-in for Material's TabLayout (an AAR not served here): a row of tab labels; clicking one selects
// it, marks it and tells the listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
  private final List<Tab> tabs = new ArrayList<>();
  private final List<OnTabSelectedListener> listeners = new ArrayList<>();
  private Tab selected;

  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  public Tab newTab() {
    return new Tab(this);
  }

  public void removeAllTabs() {
    tabs.clear();
    removeAllViews();
    selected = null;
  }

  /** Selects the tab; the stand-in draws no indicator, so updateIndicator changes nothing. */
  public void selectTab(Tab tab, boolean updateIndicator) {
    selectTab(tab);
  }

  public void addTab(Tab tab) {
    addTab(tab, tabs.isEmpty());
  }

  public void addTab(Tab tab, boolean setSelected) {
    tab.position = tabs.size();
    tabs.add(tab);
    addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    if (setSelected) {
      selectTab(tab);
    }
  }

  public int getTabCount() {
    return tabs.size();
  }

  public Tab getTabAt(int index) {
    return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
  }

  public int getSelectedTabPosition() {
    return selected == null ? -1 : selected.position;
  }

  public void addOnTabSelectedListener(OnTabSelectedListener listener) {
    listeners.add(listener);
  }

  public void selectTab(Tab tab) {
    Tab before = selected;
    selected = tab;
    for (Tab each : tabs) {
      // The colours are fixed here, unlike Material, which takes them from its tab text colours.
      each.view.setTextColor(each == tab ? Color.rgb(0xD3, 0x2F, 0x2F) : Color.DKGRAY);
    }
    // Each listener gets the unselect and then the select in turn, whereas Material tells all
    // listeners of the unselect before any of the select.
    for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
      // A null tab still reaches onTabSelected or onTabReselected here, unlike Material, which
      // skips both for null.
      if (before == tab) {
        listener.onTabReselected(tab);
      } else {
        if (before != null) {
          listener.onTabUnselected(before);
        }
        listener.onTabSelected(tab);
      }
    }
  }

  public interface OnTabSelectedListener {
    void onTabSelected(Tab tab);

    void onTabUnselected(Tab tab);

    void onTabReselected(Tab tab);
  }

  public static class Tab {
    private final TabLayout parent;
    final TextView view;
    int position = -1;
    private Object tag;

    Tab(TabLayout parent) {
      this.parent = parent;
      view = new TextView(parent.getContext());
      view.setPadding(16, 12, 16, 12);
      view.setOnClickListener(v -> select());
    }

    public Tab setText(CharSequence text) {
      view.setText(text);
      return this;
    }


    public CharSequence getText() {
      return view.getText();
    }

    public Tab setTag(Object tag) {
      this.tag = tag;
      return this;
    }

    public Object getTag() {
      return tag;
    }

    public int getPosition() {
      return position;
    }

    public void select() {
      parent.selectTab(this);
    }
  }
}
