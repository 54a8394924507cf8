/*
 * Holds fixed references to the views of a refreshable list screen: toolbar, avatar image, title,
 * subtitle, status and empty-state text, a SmartRefreshLayout and a floating add button, rooted in
 * a LinearLayout. Every view is handed to the constructor and kept in a public final field, so
 * callers use them directly without lookups.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final FloatingActionButton addButton;
    public final TextView statusView;
    public final TextView emptyView;
    public final SmartRefreshLayout refreshLayout;
    public final MaterialToolbar toolbar;
    public final ImageFilterView avatarView;

    /**
     * Four parameters are TextViews, in the order title, subtitle, status, empty, with addButton
     * placed between subtitle and status; swapping any two of them still compiles.
     */
    public RefreshListBinding(
            LinearLayout rootLayout,
            TextView titleView,
            TextView subtitleView,
            FloatingActionButton addButton,
            TextView statusView,
            TextView emptyView,
            SmartRefreshLayout refreshLayout,
            MaterialToolbar toolbar,
            ImageFilterView avatarView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.addButton = addButton;
        this.statusView = statusView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.avatarView = avatarView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
