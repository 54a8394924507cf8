/*
 * Groups the views of a screen built on a CoordinatorLayout, a RecyclerView list and a
 * MaterialToolbar, into final fields so callers reach them without repeated lookups; getRoot
 * returns the coordinator as the top of the tree.
 */
package app.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorListBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final RecyclerView listView;

    public final MaterialToolbar toolbar;

    public CoordinatorListBinding(CoordinatorLayout rootView, RecyclerView listView,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
