/*
 * Exercises small helpers under Robolectric: iterators over a view's children and over an array,
 * the circular-reveal listener's two kinds, the drawable animation adapter, and the window and
 * bottom-bar helpers on LL1IL. It also checks the SDK level, two switch-map tables, a hex-digit
 * table and the haptic action. Each test builds its objects directly and checks what they record
 * or change: the Widget records reveal calls, and the Robolectric shadows record haptics.
 */
package app.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.Lllu4e28I11_2;
import androidx.lifecycle.Lifecycle;
import androidx.window.layout.LL1IL;
import app.animation.CircularRevealListener;
import app.drawable.vector.AnimationCallbackAdapter;
import app.menu.AnimationListener;
import app.types2.VarianceMappings;
import app.ui.dispatch.ElementIterator;
import app.ui.dispatch.ViewChildrenMapper;
import app.ui.haptics.ViewHapticAction;
import app.util.sdk.BuildInfo;
import com.google.android.material.bottomappbar.BottomAppBar;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;
import kotlin.text.Lu4e281u4e281u4e28I_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import reveal.CircularRevealWidget;
import reveal.RevealInfo;

/** The window and bar helpers, the reveal and drawable animation listeners, SDK level and lookup tables. */
@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {
  /**
   * Records every reveal call in order. setRevealInfo records only the radius it is given.
   */
  private static final class Widget implements CircularRevealWidget {
    final List<String> calls = new ArrayList<>();
    RevealInfo info = new RevealInfo();

    @Override public RevealInfo getRevealInfo() { return info; }
    @Override public void setRevealInfo(RevealInfo revealInfo) { calls.add("set " + revealInfo.radius); }
    @Override public void onRevealStart() { calls.add("start"); }
    @Override public void onRevealEnd() { calls.add("end"); }
  }

  @Test
  public void childIteratorWalksAndRemovesChildrenAndAnArraysIsReadOnly() {
    FrameLayout group = new FrameLayout(RuntimeEnvironment.getApplication());
    View first = new View(group.getContext());
    View second = new View(group.getContext());
    group.addView(first);
    group.addView(second);
    // A view that is not a group has no child iterator, so the mapper returns null.
    assertEquals(null, ViewChildrenMapper.INSTANCE.invoke(first));
    java.util.Iterator<View> children = ViewChildrenMapper.INSTANCE.invoke(group);
    assertEquals(first, children.next());
    // The iterator's remove takes the child out of the group itself, which leaves one child.
    children.remove();
    assertEquals(second, children.next());
    assertEquals(false, children.hasNext());
    assertEquals(1, group.getChildCount());
    ElementIterator array = new ElementIterator(new Object[] {"a"});
    assertEquals("a", array.next());
    // Past the array's end, next throws NoSuchElementException rather than returning null.
    assertThrows(NoSuchElementException.class, array::next);
    assertEquals(false, array.hasNext());
    // The array iterator is read-only, so remove always throws.
    assertThrows(UnsupportedOperationException.class, array::remove);
  }

  @Test
  public void revealListenerWidensOrEndsByKind() {
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    Widget widen = new Widget();
    new CircularRevealListener(widen, 0).onAnimationStart(animator);
    // Across start and end, kind 0 only sets the reveal info once, with a radius of
    // Float.MAX_VALUE. It never calls onRevealStart or onRevealEnd.
    new CircularRevealListener(widen, 0).onAnimationEnd(animator);
    Widget reveal = new Widget();
    CircularRevealListener listener = new CircularRevealListener(reveal, 1);
    listener.onAnimationStart(animator);
    listener.onAnimationEnd(animator);
    assertEquals(List.of("set " + Float.MAX_VALUE), widen.calls);
    // Kind 1 forwards start and end to the widget and never sets the reveal info.
    assertEquals(List.of("start", "end"), reveal.calls);
  }

  @Test
  public void drawableCallbacksReachTheListener() {
    List<String> calls = new ArrayList<>();
    Drawable drawable = new ColorDrawable();
    AnimationCallbackAdapter adapter = new AnimationCallbackAdapter(new AnimationListener() {
      // The adapter must pass on the very drawable it was given; any other drawable records "?".
      @Override public void onAnimationStart(Drawable d) { calls.add(d == drawable ? "start" : "?"); }
      @Override public void onAnimationEnd(Drawable d) { calls.add(d == drawable ? "end" : "?"); }
    });
    adapter.onAnimationStart(drawable);
    adapter.onAnimationEnd(drawable);
    assertEquals(List.of("start", "end"), calls);
  }

  @Test
  public void windowEntersTheCutoutAndBarShadowsHide() {
    WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    LL1IL.extendIntoCutout(params);
    // extendIntoCutout lets the window draw into the short-edge cutout.
    assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode);
    BottomAppBar bar = new BottomAppBar(RuntimeEnvironment.getApplication());
    LL1IL.hideAmbientShadow(bar);
    LL1IL.hideSpotShadow(bar);
    // Both helpers set the bar's outline shadow colours to 0, so no shadow is drawn.
    assertEquals(0, bar.getOutlineAmbientShadowColor());
    assertEquals(0, bar.getOutlineSpotShadowColor());
  }

  @Test
  public void sdkLevelAndLookupTablesAreReady() {
    assertEquals(Integer.valueOf(35), BuildInfo.SDK_INT);
    // The table's entry for byte 0xA5 packs its two lowercase hex characters into one int, the
    // first character in the high byte.
    assertEquals(('a' << 8) | '5', Lu4e281u4e281u4e28I_2.BYTE_TO_LOWER_CASE_HEX_DIGITS[0xA5]);
    // The switch-map tables are indexed by enum ordinal. Each entry holds that constant's case
    // number, here 6 for ON_RESUME and 3 for IN.
    assertEquals(6, Lllu4e28I11_2.$SwitchMap$androidx$lifecycle$Lifecycle$Event[Lifecycle.Event.ON_RESUME.ordinal()]);
    assertEquals(3, VarianceMappings.$SwitchMap$kotlin$reflect$jvm$internal$impl$types$model$TypeVariance[TypeVariance.IN.ordinal()]);
  }

  @Test
  public void hapticActionGivesTheViewItsFeedback() {
    AndroidComposeView view = new AndroidComposeView(RuntimeEnvironment.getApplication());
    new ViewHapticAction(view).performHaptic();
    // The shadow records feedback constant 9 as the last one the view performed.
    assertEquals(9, shadowOf(view).lastHapticFeedbackPerformed());
  }
}
