/*
 * Holds the views of a manga list screen under a FrameLayout root as a ViewBinding: two scrolling
 * recycler views, a SmartRefreshLayout, a ViewStub and a MaterialToolbar.
 */
package app.ui.layout;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.mivatia.mangax.ui.view.MangaXScrollingRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

final public class MangaListBinding implements ViewBinding {
    final public FrameLayout root;

    final public MangaXScrollingRecyclerView recyclerView;
    final public MangaXScrollingRecyclerView chapterRecyclerView;
    final public SmartRefreshLayout refreshLayout;
    /**
     * Stays the stub object; once inflated, a ViewStub removes itself from its parent, and this
     * final field still points at it.
     */
    final public ViewStub stub;
    final public MaterialToolbar toolbar;

    public MangaListBinding(
            FrameLayout root,
            MangaXScrollingRecyclerView recyclerView,
            MangaXScrollingRecyclerView chapterRecyclerView,
            SmartRefreshLayout refreshLayout,
            ViewStub stub,
            MaterialToolbar toolbar
    ) {
        // Constructor arguments are stored as given, without checks.
        this.root = root;
        this.recyclerView = recyclerView;
        this.chapterRecyclerView = chapterRecyclerView;
        this.refreshLayout = refreshLayout;
        this.stub = stub;
        this.toolbar = toolbar;
    }

    @Override
    final public View getRoot() {
        return root;
    }
}
