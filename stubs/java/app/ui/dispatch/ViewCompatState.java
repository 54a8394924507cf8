// Stand-in for AndroidX core's ViewCompat state (an AAR not served here): its map of views.
package app.ui.dispatch;

import java.util.WeakHashMap;

public final class ViewCompatState {
  public static final WeakHashMap viewMap = new WeakHashMap();
}
