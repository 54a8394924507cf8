// Stand-in for AndroidX viewbinding's ViewBinding (an AAR not served here): a binding gives its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
