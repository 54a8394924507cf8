/*
 * Inflates the paged comic layout, keeping its FrameLayout root and the PagerRecyclerView with id
 * pager. If pager cannot be found, inflate throws a NullPointerException carrying the id's
 * resource name instead of returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.mivatia.module_book.ui.view.comic.recyclerview.PagerRecyclerView;
import com.mivatia.pastemanga.R;

import views.ViewLookup;
import androidx.viewbinding.ViewBinding;

public final class ComicPageFragmentBinding implements ViewBinding {
    public final FrameLayout root;
    public final PagerRecyclerView pager;

    public ComicPageFragmentBinding(FrameLayout root, PagerRecyclerView pager) {
        this.root = root;
        this.pager = pager;
    }

    public static ComicPageFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's XML layout attributes are not turned into LayoutParams at
        // this point.
        View root = inflater.inflate(R.layout.book_fragment_comic_page, null, false);

        // The root must be a FrameLayout, or this cast throws before the pager is looked up.
        FrameLayout frameLayout = (FrameLayout) root;
        PagerRecyclerView pager = (PagerRecyclerView) ViewLookup.findChildViewById(R.id.pager, root);

        if (pager == null) {
            String missingId = root.getResources().getResourceName(R.id.pager);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ComicPageFragmentBinding(frameLayout, pager);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
