// Stand-in for AndroidX cardview's CardView (an AAR not served here): a frame with its content
// padding (I11L) and its shadow bounds (丨lL), whose padding is the two added.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
  public final Rect I11L = new Rect();
  public final Rect 丨lL = new Rect();

  public CardView(Context context) {
    super(context);
  }

  public static void IL1Iii(CardView card, int left, int top, int right, int bottom) {
    card.setPadding(left, top, right, bottom);
  }
}
