// Stand-in for AndroidX fragment's FragmentManager (an AAR not served here): shows one fragment at
// a time in a container view, with a back stack, and moves it along the host's lifecycle.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import java.util.ArrayDeque;
import java.util.Deque;

public class FragmentManager {
  private final FragmentActivity host;
  private final Deque<Fragment> backStack = new ArrayDeque<>();
  private int containerId;
  private Lifecycle.State hostState = Lifecycle.State.INITIALIZED;

  FragmentManager(FragmentActivity host) {
    this.host = host;
  }

  public Fragment getPrimaryNavigationFragment() {
    return backStack.peek();
  }

  /** Shows fragment in the container; with addToBackStack the current one comes back on back. */
  public void replace(int containerId, Fragment fragment, boolean addToBackStack) {
    this.containerId = containerId;
    Fragment current = backStack.peek();
    if (current != null) {
      remove(current);
      if (!addToBackStack) {
        backStack.pop();
      }
    }
    backStack.push(fragment);
    show(fragment);
  }

  public boolean popBackStackImmediate() {
    if (backStack.size() < 2) {
      return false;
    }
    remove(backStack.pop());
    show(backStack.peek());
    return true;
  }

  public int getBackStackEntryCount() {
    return backStack.size() - 1;
  }

  private void show(Fragment fragment) {
    fragment.attach(host, this);
    fragment.performCreate();
    ViewGroup container = host.findViewById(containerId);
    View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
    fragment.setViewInternal(view);
    if (view != null) {
      container.removeAllViews();
      container.addView(view);
      fragment.onViewCreated(view, null);
    }
    fragment.moveTo(hostState);
  }

  private void remove(Fragment fragment) {
    fragment.moveTo(Lifecycle.State.DESTROYED);
    ViewGroup container = host.findViewById(containerId);
    if (container != null) {
      container.removeAllViews();
    }
  }

  void moveTo(Lifecycle.State state) {
    hostState = state;
    Fragment current = backStack.peek();
    if (current != null) {
      current.moveTo(state);
    }
  }

  static Bundle emptyIfNull(Bundle bundle) {
    return bundle == null ? new Bundle() : bundle;
  }
}
