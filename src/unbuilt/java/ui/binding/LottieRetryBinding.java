/*
 * Binding for a FrameLayout root that must contain a Lottie animation view and a retry extended
 * floating action button, and that produces an ExtendedFabHolder over the root and the button. The
 * constructor hands the stub, lifecycle signal and callback to BindingBase.
 */
package ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.lifecycle.Lil_2;

import com.airbnb.lottie.LottieAnimationView;
import com.mivatia.pastemanga.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.ui.holder.ExtendedFabHolder;
import app.util.CommonUtilsKt;
import bindings.ViewBinding;

public final class LottieRetryBinding extends BindingBase {

    @Override
    public final ViewBinding createBinding(View root) {
        FrameLayout rootView = (FrameLayout) root;
        int id;
        missingId:
        {
            // id is set before each lookup so that, after a break out of the block, it names the
            // view that was not found.
            id = R.id.lottie;
            LottieAnimationView lottie = CommonUtilsKt.findChildViewById(R.id.lottie, root);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.retry;
            ExtendedFloatingActionButton extendedFloatingActionButton =
                    CommonUtilsKt.findChildViewById(R.id.retry, root);
            if (extendedFloatingActionButton == null) {
                break missingId;
            }

            return new ExtendedFabHolder(rootView, extendedFloatingActionButton);
        }
        String missingId = root.getResources().getResourceName(id);
        // Fails with the resource name of the missing id rather than returning a binding that
        // lacks the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public LottieRetryBinding(ViewStub stub, Lil_2 lifecycleSignal, BindingCallback callback) {
        super(stub, lifecycleSignal, callback);
    }
}
