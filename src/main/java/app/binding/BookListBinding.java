/*
 * Holds direct references to the views of a book list screen: a list, a pull-to-refresh wrapper, a
 * search field with its button and a toolbar, with the constraint layout as root. It has no
 * inflate method, so whoever creates it must find each view and pass it to the constructor.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class BookListBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextInputEditText searchInput;
    public final MaterialButton searchButton;
    public final MaterialToolbar toolbar;

    /**
     * Parameter order differs from field order, but every parameter has a distinct type, so a
     * misplaced argument fails to compile.
     */
    public BookListBinding(ConstraintLayout rootView, TextInputEditText searchInput,
                           RecyclerView recyclerView, MaterialButton searchButton,
                           MaterialToolbar toolbar, SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootView;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.searchButton = searchButton;
        this.toolbar = toolbar;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
