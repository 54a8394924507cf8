/*
 * Holds typed references to the views of an item card layout, each set once in the constructor,
 * and returns the outer linear layout from getRoot. The constructor parameters are not in field
 * order: after the root come the title, card, subtitle, image, progress indicator, page count,
 * update time and type badge.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final TextView pageCountView;
    public final CircularProgressIndicator progressBar;
    public final LinearLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView typeBadge;
    public final TextView updateTimeView;

    /**
     * Callers must pass the views in exactly this order. Swapping two of the text views still
     * compiles but binds the wrong view, because all four have the TextView type.
     */
    public ItemCardBinding(LinearLayout linearLayout, TextView textView2, MaterialCardView materialCardView, TextView textView3, ImageView imageView, CircularProgressIndicator circularProgressIndicator, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = linearLayout;
        this.titleView = textView2;
        this.cardView = materialCardView;
        this.subtitleView = textView3;
        this.imageView = imageView;
        this.progressBar = circularProgressIndicator;
        this.pageCountView = textView4;
        this.updateTimeView = textView5;
        this.typeBadge = textView6;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
