// Stand-in for Material's NavigationRailView (an AAR not served here): a frame with its per-side
// fits-system-windows flags (top, bottom, start), null meaning the view's own.
package com.google.android.material.navigationrail;

import android.content.Context;
import android.widget.FrameLayout;

public class NavigationRailView extends FrameLayout {
  public Boolean lI丨II;
  public Boolean LL1IL_2;
  public Boolean L11丨丨丨1;

  public NavigationRailView(Context context) {
    super(context);
  }
}
