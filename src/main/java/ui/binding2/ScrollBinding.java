/*
 * Holds the views of a scrolling screen: the frame root, a view stub, a custom scrolling recycler
 * view, a refresh layout and a toolbar, each set once in the constructor. getRoot returns the
 * frame, so whoever owns this binding can attach the whole tree through it.
 */
package ui.binding2;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.mivatia.mangax.ui.view.MangaXScrollingRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ScrollBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;
    public final SmartRefreshLayout scrollRoot;
    public final MaterialToolbar topAppBar;
    public final ViewStub topAppBarStub;
    public final MangaXScrollingRecyclerView view;

    /**
     * The argument order differs from the field order: the stub comes second, the recycler view
     * third and the toolbar last.
     */
    public ScrollBinding(FrameLayout frameLayout, ViewStub viewStub, MangaXScrollingRecyclerView mangaXScrollingRecyclerView, SmartRefreshLayout smartRefreshLayout, MaterialToolbar materialToolbar) {
        this.rootView = frameLayout;
        this.topAppBarStub = viewStub;
        this.view = mangaXScrollingRecyclerView;
        this.scrollRoot = smartRefreshLayout;
        this.topAppBar = materialToolbar;
    }

    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
