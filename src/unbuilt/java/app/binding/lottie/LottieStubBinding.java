/*
 * Builds the binding for a view stub's inflated layout. The stub proxy supplies the inflated root,
 * and createBinding checks that a Lottie view with the lottie ID is inside it before wrapping the
 * frame.
 */
package app.binding.lottie;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.lifecycle.Lil_2;

import com.airbnb.lottie.LottieAnimationView;
import com.mivatia.pastemanga.R;

import app.ui.layout.FrameLayoutBinding;
import app.util.CommonUtilsKt;
import binding.ViewBinding;
import ui.binding.BindingCallback;
import ui.binding.ViewStubProxy;

public final class LottieStubBinding extends ViewStubProxy {

  public LottieStubBinding(ViewStub stub, Lil_2 lifecycle, BindingCallback callback) {
    super(stub, lifecycle, callback);
  }

  @Override
  public ViewBinding createBinding(View rootView) {
    var layout = (FrameLayout) rootView;
    var lottieView = (LottieAnimationView) CommonUtilsKt.findChildViewById(R.id.lottie, rootView);
    if (lottieView == null) {
      // Resolving the ID to its resource name makes the error say which view is missing instead of
      // giving a bare number.
      String resourceName = rootView.getResources().getResourceName(R.id.lottie);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      return new FrameLayoutBinding(layout);
    }
  }
}
