/*
 * Inflates the comic reader layout, whose top view is itself a ComicScalingFrame, and finds the
 * ComicRecyclerView with id list inside it. If list is absent, inflate throws a
 * NullPointerException naming that id. getRoot returns the scaling frame.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.mivatia.module_book.ui.view.comic.recyclerview.ComicRecyclerView;
import com.mivatia.module_book.ui.view.comic.recyclerview.ComicScalingFrame;
import com.mivatia.pastemanga.R;

import views.ViewLookup;
import androidx.viewbinding.ViewBinding;

public final class ComicFragmentBinding implements ViewBinding {
    public final ComicScalingFrame scalingFrame;
    public final ComicRecyclerView list;

    public ComicFragmentBinding(ComicScalingFrame scalingFrame, ComicRecyclerView list) {
        this.scalingFrame = scalingFrame;
        this.list = list;
    }

    public static ComicFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so no LayoutParams are made from the root's XML layout
        // attributes until it is added to a container.
        View root = inflater.inflate(R.layout.book_fragment_comic, null, false);

        // The cast requires the layout's root tag to be a ComicScalingFrame; otherwise
        // ClassCastException is thrown before the list lookup runs.
        ComicScalingFrame scalingFrame = (ComicScalingFrame) root;
        ComicRecyclerView list = (ComicRecyclerView) ViewLookup.findChildViewById(R.id.list, root);

        if (list == null) {
            String missingId = root.getResources().getResourceName(R.id.list);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ComicFragmentBinding(scalingFrame, list);
    }

    @Override
    public View getRoot() {
        return scalingFrame;
    }
}
