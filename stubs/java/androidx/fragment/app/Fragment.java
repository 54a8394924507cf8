// Stand-in for AndroidX fragment's Fragment (an AAR not served here): the screen API the app's
// fragments use, driven by the stand-in FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
  private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
  private LifecycleRegistry viewLifecycle;
  private Bundle arguments;
  private FragmentActivity host;
  private FragmentManager manager;
  private View view;
  private boolean created;

  @Override
  public Lifecycle getLifecycle() {
    return lifecycle;
  }

  private final LifecycleOwner viewLifecycleOwner = () -> viewLifecycle;

  /**
   * This returns an owner even when there is no view. Its lifecycle is null until performCreate
   * runs. The real Fragment throws when getView() is null.
   */
  public LifecycleOwner getViewLifecycleOwner() {
    return viewLifecycleOwner;
  }

  public void setArguments(Bundle args) {
    arguments = args;
  }

  public Bundle getArguments() {
    return arguments;
  }

  public final Bundle requireArguments() {
    if (arguments == null) {
      throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
    }
    return arguments;
  }

  public Context getContext() {
    return host;
  }

  public final Context requireContext() {
    return requireActivity();
  }

  public final FragmentActivity getActivity() {
    return host;
  }

  public final FragmentActivity requireActivity() {
    if (host == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
    }
    return host;
  }

  public final FragmentManager getParentFragmentManager() {
    return manager;
  }

  public final boolean isAdded() {
    return host != null;
  }

  public final Resources getResources() {
    return requireContext().getResources();
  }

  public final String getString(int resId) {
    return getResources().getString(resId);
  }

  public final String getString(int resId, Object... formatArgs) {
    return getResources().getString(resId, formatArgs);
  }

  public View getView() {
    return view;
  }

  public final View requireView() {
    if (view == null) {
      throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
    }
    return view;
  }

  /** A launcher that starts the contract's activity from the host activity once the fragment is attached. */
  public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
    return input -> requireActivity().launchForResult(contract, input, callback);
  }

  public void onCreate(Bundle savedInstanceState) {}

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {}

  public void onResume() {}

  public void onPause() {}

  public void onDestroyView() {}

  public void onDestroy() {}

  void attach(FragmentActivity activity, FragmentManager fragmentManager) {
    host = activity;
    manager = fragmentManager;
  }

  void performCreate() {
    if (!created) {
      created = true;
      lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
      onCreate(null);
    }
    viewLifecycle = new LifecycleRegistry(viewLifecycleOwner);
  }

  void setViewInternal(View created) {
    view = created;
  }

  void moveTo(Lifecycle.State state) {
    Lifecycle.State before = lifecycle.getCurrentState();
    if (state == Lifecycle.State.DESTROYED) {
      if (view != null) {
        viewLifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        onDestroyView();
        view = null;
      }
      // A removed fragment stops at CREATED, and onDestroy is never called, even when it is not
      // kept on the back stack. The real Fragment moves such a fragment to DESTROYED and calls
      // onDestroy.
      lifecycle.setCurrentState(Lifecycle.State.CREATED);
      return;
    }
    if (before == Lifecycle.State.RESUMED && state.compareTo(Lifecycle.State.RESUMED) < 0) {
      onPause();
    }
    if (view != null) {
      viewLifecycle.setCurrentState(state);
    }
    lifecycle.setCurrentState(state);
    if (state == Lifecycle.State.RESUMED && before != Lifecycle.State.RESUMED) {
      onResume();
    }
  }
}
