// Stand-in for AndroidX fragment's FragmentActivity (an AAR not served here): holds the
// FragmentManager whose fragments follow this activity's lifecycle.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class FragmentActivity extends ComponentActivity {
  private final FragmentManager fragments = new FragmentManager(this);

  public FragmentActivity() {
    getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> fragments.moveTo(event.getTargetState()));
  }

  public FragmentManager getSupportFragmentManager() {
    return fragments;
  }

  @Override
  public void onBackPressed() {
    if (!fragments.popBackStackImmediate()) {
      super.onBackPressed();
    }
  }
}
