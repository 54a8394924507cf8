/*
 * Holds the views of a tabbed list screen under a ConstraintLayout: a toolbar, a TabLayout, a
 * SmartRefreshLayout, two MangaXScrollingRecyclerView lists and a ViewStub. The constructor sets
 * each final field once and getRoot returns the ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivatia.mangax.ui.view.MangaXScrollingRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class TabbedListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MangaXScrollingRecyclerView firstList;

    /**
     * A ViewStub removes itself from its parent once inflated, so after that this reference no
     * longer points into the tree; keep the view that inflate() returns instead.
     */
    public final ViewStub emptyStub;

    public final MangaXScrollingRecyclerView secondList;

    public final SmartRefreshLayout refreshLayout;

    public final TabLayout tabLayout;

    public final MaterialToolbar toolbar;

    public TabbedListBinding(ConstraintLayout rootView, MangaXScrollingRecyclerView firstList,
            ViewStub emptyStub, MangaXScrollingRecyclerView secondList,
            SmartRefreshLayout refreshLayout, TabLayout tabLayout, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.emptyStub = emptyStub;
        this.secondList = secondList;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
