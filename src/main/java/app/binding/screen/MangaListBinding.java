/*
 * Keeps typed references to a list page's frame root, a view stub, a scrolling recycler view, a
 * refresh container, a search view and a toolbar, all set once by the constructor. getRoot returns
 * the frame so it can be attached as the page content.
 */
package app.binding.screen;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.mivatia.mangax.ui.view.MangaXScrollingRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a list page with pull-to-refresh, search view and toolbar.
 */
public final class MangaListBinding implements ViewBinding {

  public final FrameLayout rootLayout;

  /**
   * Refers to the stub itself. After inflate() replaces it in the hierarchy, this field still
   * points at the detached stub, not at the inflated view.
   */
  public final ViewStub viewStub;

  public final MangaXScrollingRecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final SearchView searchView;

  public final MaterialToolbar toolbar;

  public MangaListBinding(FrameLayout rootLayout,
      ViewStub viewStub,
      MangaXScrollingRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      SearchView searchView,
      MaterialToolbar toolbar) {
    this.rootLayout = rootLayout;
    this.viewStub = viewStub;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
