/*
 * Gives the navigation bar item base class the rail's item layout and icon margin resources. After
 * standard measuring, it may increase its own measured height.
 */
package ui.navigation.rail;

import android.content.Context;
import android.view.View;

import com.mivatia.pastemanga.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class RailItemView extends NavigationBarItemView {
    @Override // com.google.android.material.navigation.NavigationBarItemView
    public final int getItemDefaultMarginResId() {
        return R.dimen.mtrl_navigation_rail_icon_margin;
    }

    @Override // com.google.android.material.navigation.NavigationBarItemView
    public final int getItemLayoutResId() {
        return R.layout.mtrl_navigation_rail_item;
    }

    @Override // com.google.android.material.navigation.NavigationBarItemView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only stretch to the offered height when the height spec is UNSPECIFIED
        if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.UNSPECIFIED) {
            return;
        }
        int size = View.MeasureSpec.getSize(heightMeasureSpec);
        // Keeps the larger of the measured height and the spec's size. For example, measured 56
        // with size 80 gives 80, while size 0 leaves 56.
        int height = Math.max(getMeasuredHeight(), size);
        // The width and its state bits are reused unchanged. Only the height is replaced, as a
        // plain size, so it carries no state bits.
        setMeasuredDimension(getMeasuredWidthAndState(), height);
    }

    public RailItemView(Context context) {
        super(context);
    }
}
