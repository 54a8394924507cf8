/*
 * Animator listener shared by many unrelated targets: the kind, fixed at construction, selects one
 * target type per case and the matching work. Most kinds react only at the end, usually clearing a
 * reference the target holds to an animator or moving a layout, sheet or refresh control into its
 * settled state. Kinds 5 and 15 also handle cancel, kinds 14 and 15 handle start, and kind 4 alone
 * handles repeat. Any kind without a case falls through to the adapter's no-op methods.
 */
package app.animation;

import net.zalrorix.HexTables;

import app.menu.AnimationListener;
import app.menu.IndicatorAnimation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.search.SearchBar;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.Iu4e28iL;
import com.google.android.material.transformation.ExpandableTransformationBehavior;
import com.google.common.reflect.LIu4e28u4e28lu4e28l_2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import flow.FlowCollector;

import java.lang.ref.Reference;
import java.util.ArrayList;

/** Shared animator listener; the kind selects which target type is handled. */
public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public MultiAnimatorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            // Cancel and end do the same reset here, so a cancelled animation leaves the layout as
            // a finished one would.
            case 5: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                layout.LlIl丨 = null;
                layout.LL1IL = false;
                break;
            }
            case 15: {
                ((fab.MotionStrategy) target).onCancel();
                break;
            }
            default:
                super.onAnimationCancel(animation);
        }
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                ((ExpandableTransformationBehavior) target).I11li1 = null;
                break;
            }
            case 1: {
                // Skipped for a zero-duration animator. A null animation still runs the branch, so
                // it can be called directly.
                if (animation == null || animation.getDuration() != 0) {
                    SmartRefreshLayout layout = (SmartRefreshLayout) target;
                    layout.丨IL1i丨LI = null;
                    // When the int field is 0 and the state is not None and neither opening nor
                    // dragging, the state returns to None and the vice-state sync below is
                    // skipped. Otherwise the vice state is copied from the current state if the
                    // two differ.
                    if (layout.I11li1 == 0) {
                        RefreshState oldState = layout.il丨iiL丨;
                        RefreshState state = RefreshState.None;
                        if (oldState != state && !oldState.isOpening && !oldState.isDragging) {
                            layout.丨l丨(state);
                            break;
                        }
                    }
                    RefreshState state = layout.il丨iiL丨;
                    if (state != layout.IIi1II) {
                        layout.setViceState(state);
                    }
                }
                break;
            }
            case 2: {
                if (animation == null || animation.getDuration() != 0) {
                    HexTables holder = (HexTables) target;
                    refresh.LoadMoreFinisher loader = (refresh.LoadMoreFinisher) holder.task;
                    SmartRefreshLayout layout = loader.layout;
                    layout.Li1l = false;
                    // The no-more-data flag is applied before a LoadFinish state is reset to None.
                    if (loader.noMoreData) {
                        layout.L丨lLLL(true);
                    }
                    final SmartRefreshLayout layout1 = ((refresh.LoadMoreFinisher) holder.task).layout;
                    if (layout1.il丨iiL丨 == RefreshState.LoadFinish) {
                        layout1.丨l丨(RefreshState.None);
                    }
                }
                break;
            }
            case 3: {
                if (animation == null || animation.getDuration() != 0) {
                    refresh.RefreshAnimation holder = (refresh.RefreshAnimation) target;
                    SmartRefreshLayout layout = holder.layout;
                    layout.丨IL1i丨LI = null;
                    // With 丨ILI set, the layout is moved to ReleaseToRefresh unless it is already
                    // there, then refreshing starts with a delay unless the holder is silent.
                    // Without it, the state goes straight to None.
                    if (layout.丨ILI != null) {
                        RefreshState oldState = layout.il丨iiL丨;
                        RefreshState state = RefreshState.ReleaseToRefresh;
                        if (oldState != state) {
                            layout.Li1丨IL1.I丨Ii(state);
                        }
                        boolean startDelay = !holder.silent;
                        holder.layout.setStateRefreshing(startDelay);
                    } else {
                        layout.Li1丨IL1.I丨Ii(RefreshState.None);
                    }
                }
                break;
            }
            case 5: {
                ActionBarOverlayLayout layout = (ActionBarOverlayLayout) target;
                layout.LlIl丨 = null;
                layout.LL1IL = false;
                break;
            }
            case 6: {
                LIu4e28u4e28lu4e28l_2 holder = (LIu4e28u4e28lu4e28l_2) target;
                // Clears the holder's field only if it still points to this animator, so a newer
                // animator stored there meanwhile is kept.
                if ((ValueAnimator) holder.丨lL == animation) {
                    holder.丨lL = null;
                }
                break;
            }
            case 7: {
                Iu4e28iL holder = (Iu4e28iL) target;
                holder.ll丨L1ii();
                // The holder's method runs first, then the next animator it holds is started,
                // chaining the two.
                holder.lI丨lii.start();
                break;
            }
            case 8: {
                translation.TranslationAnimator animatorListener = (translation.TranslationAnimator) target;
                animatorListener.view.setTranslationY(0.0f);
                animatorListener.setProgress(0.0f);
                break;
            }
            case 9: {
                View view = (SearchBar) target;
                // The null check covers a listener built with a null target.
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 10: {
                ((FlowCollector) target).onAnimatorEnd();
                // Removes itself so later runs of the same animator do not notify the collector
                // again.
                animation.removeListener(this);
                break;
            }
            case 11: {
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                // After the state change, the sheet view is laid out again only while the
                // reference still holds a view.
                behavior.丨丨丨丨(5);
                Reference reference = behavior.lIIiIlL丨;
                if (reference != null && reference.get() != null) {
                    ((View) behavior.lIIiIlL丨.get()).requestLayout();
                }
                break;
            }
            case 12: {
                ((HideBottomViewOnScrollBehavior) target).lI丨II = null;
                break;
            }
            case 13: {
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                // Same settle-and-relayout sequence as kind 11, for a side sheet.
                behavior.llliI(5);
                Reference reference = behavior.L丨1l;
                if (reference != null && reference.get() != null) {
                    ((View) behavior.L丨1l.get()).requestLayout();
                }
                break;
            }
            case 14: {
                app.drawable.vector.AnimatedVector object = (app.drawable.vector.AnimatedVector) target;
                // Copy so callbacks may unregister themselves while being notified
                ArrayList animationCallbacks = new ArrayList(object.animationCallbacks);
                // Size is read once from the copy, so callbacks added during notification only
                // hear later events.
                int size = animationCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((AnimationListener) animationCallbacks.get(i)).onAnimationEnd(object);
                }
                break;
            }
            case 15: {
                ((fab.MotionStrategy) target).onEnd();
                break;
            }
            default:
                super.onAnimationEnd(animation);
        }
    }
    
    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (kind) {
            case 4: {
                super.onAnimationRepeat(animation);
                IndicatorAnimation object = (IndicatorAnimation) target;
                // Steps to the next colour on each cycle and wraps: with three colours, index 2
                // becomes 0. The colours array must not be empty, or the modulo throws.
                object.colorIndex = (object.colorIndex + 1) % object.spec.colors.length;
                object.colorsDirty = true;
                break;
            }
            default:
                super.onAnimationRepeat(animation);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 14: {
                app.drawable.vector.AnimatedVector object = (app.drawable.vector.AnimatedVector) target;
                // Start uses the same snapshot as end before notifying each callback.
                ArrayList animationCallbacks = new ArrayList(object.animationCallbacks);
                int size = animationCallbacks.size();
                for (int i = 0; i < size; i++) {
                    ((AnimationListener) animationCallbacks.get(i)).onAnimationStart(object);
                }
                break;
            }
            case 15: {
                ((fab.MotionStrategy) target).onStart(animation);
                break;
            }
            default:
                super.onAnimationStart(animation);
        }
    }
}
