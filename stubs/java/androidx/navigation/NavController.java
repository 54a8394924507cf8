// Stand-in for AndroidX navigation's NavController (an AAR not served here): the activity registers
// each destination id with the fragment it shows; navigating puts that fragment in the container.
package androidx.navigation;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Supplier;

public class NavController {
  private static final Map<FragmentActivity, NavController> CONTROLLERS = new WeakHashMap<>();
  private final FragmentActivity activity;
  private final int containerId;
  private final Map<Integer, Supplier<? extends Fragment>> destinations = new HashMap<>();

  public NavController(FragmentActivity activity, int containerId) {
    this.activity = activity;
    this.containerId = containerId;
    CONTROLLERS.put(activity, this);
  }

  public static NavController findFor(FragmentActivity activity) {
    NavController controller = CONTROLLERS.get(activity);
    if (controller == null) {
      throw new IllegalStateException("Activity " + activity + " does not have a NavController set");
    }
    return controller;
  }

  public NavController addDestination(int id, Supplier<? extends Fragment> factory) {
    destinations.put(id, factory);
    return this;
  }

  public void navigate(int id) {
    navigate(id, null, null);
  }

  public void navigate(int id, Bundle args) {
    navigate(id, args, null);
  }

  /**
   * The options argument is ignored in this stub, unlike the library's NavController, which
   * applies single-top, pop-up-to and animation options.
   */
  public void navigate(int id, Bundle args, NavOptions options) {
    Supplier<? extends Fragment> factory = destinations.get(id);
    if (factory == null) {
      throw new IllegalArgumentException("Navigation destination "
          + activity.getResources().getResourceName(id) + " is unknown to this NavController");
    }
    Fragment fragment = factory.get();
    fragment.setArguments(args);
    boolean first = activity.getSupportFragmentManager().getPrimaryNavigationFragment() == null;
    activity.getSupportFragmentManager().replace(containerId, fragment, !first);
  }

  public boolean popBackStack() {
    return activity.getSupportFragmentManager().popBackStackImmediate();
  }

  /**
   * Only pops here, unlike the library, which can also open the parent activity when the back
   * stack holds one entry.
   */
  public boolean navigateUp() {
    return popBackStack();
  }
}
