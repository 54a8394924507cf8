/*
 * Drives a side sheet's margin from a ValueAnimator. On each frame it feeds startMargin, the
 * animated fraction and 0 into FractionInterpolator, passes the result with params to the
 * behavior's iIlLiL member, and then re-lays out the target.
 */
package app.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.animation.FractionInterpolator;

/**
 * Update listener for animation of side sheet.
 */
public final class SideSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  public final SideSheetBehavior behavior;
  public final ViewGroup.MarginLayoutParams params;
  public final int startMargin;
  public final View targetView;

  public SideSheetAnimatorListener(SideSheetBehavior behavior,
      ViewGroup.MarginLayoutParams marginParam,
      final int startMargin, final View target) {
    this.behavior = behavior;
    this.params = marginParam;
    this.startMargin = startMargin;
    this.targetView = target;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    behavior.iIlLiL.L11丨(params, FractionInterpolator.interpolate(
        startMargin, animation.getAnimatedFraction(), 0));
    // Changing margin fields on existing layout params does not start a layout pass, so without
    // this request the view keeps its old position.
    targetView.requestLayout();
  }
}
