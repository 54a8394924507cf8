/*
 * Update listener that feeds each new animated value to a target chosen by kind. It can invalidate
 * a view, pass the value to a refresh layout, scroll tabs, fade a toolbar scrim, scale text, or
 * drive a text field or a bottom-sheet background.
 */
package app.animation;

import shape.ShapeBackground;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target; 

	public ValueUpdateListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

    @Override
	public final void onAnimationUpdate(ValueAnimator animator) {
		// The animated value is cast per kind: Integer for kinds 1 to 4, and Float for 5, 6 and
		// the default. The animator must produce matching value types, or the cast throws.
		switch (kind) {
			case 0: {
				((View) target).invalidate();
				break;
			}
			case 1: {
				((SmartRefreshLayout) target).Li1丨IL1.l1IIi1丨((Integer) animator.getAnimatedValue(), false);
				break;
			}
			case 2: {
				final SmartRefreshLayout layout = ((refresh.RefreshAnimation) target).layout;
				// Values are applied only while both layout fields are set, and with the flag
				// true, unlike kind 1.
				if (layout.丨IL1i丨LI != null && layout.丨ILI != null) {
					layout.Li1丨IL1.l1IIi1丨((Integer) animator.getAnimatedValue(), true);
				}
				break;
			}
		    case 3: {
				int pos = (Integer) animator.getAnimatedValue();
				((TabLayout) target).scrollTo(pos, 0);
				break;
			}
			case 4: {
				int alpha = (Integer) animator.getAnimatedValue();
				((CollapsingToolbarLayout) target).setScrimAlpha(alpha);
				break;
			}
			case 5: {
				float scale = (Float) animator.getAnimatedValue();
				TextView view = (TextView) target;
		
				// One value scales both axes, keeping the text's proportions.
				view.setScaleX(scale);
				view.setScaleY(scale);
				break;
			}
			case 6: {
				((TextInputLayout) target).iLiLI丨.LlLI1((Float) animator.getAnimatedValue());
				break;
			}
			default: {
				float animatedFraction = (Float) animator.getAnimatedValue();
		        ShapeBackground callback = ((BottomSheetBehavior) target).lI丨II;
		        // A sheet without a background callback ignores updates.
		        if (callback != null) {
		            callback.setInterpolation(animatedFraction);
		        }
			}
	    }
    }
}
