/*
 * Inflates the chapter row layout and keeps its LinearLayout root, two MaterialDividers and two
 * TextViews as typed fields. inflate looks the children up by id in a fixed order: bottom divider,
 * top divider, name, then time. The first one that is absent sends control to missingId, which
 * throws, so a binding is only built when all four are found. The row is not attached to the
 * parent; the parent only lets the inflater resolve layout parameters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.pastemanga.R;
import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;
import views.ViewLookup;

public final class ChapterItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialDivider bottomDivider;
    public final TextView nameView, timeView;
    public final MaterialDivider topDivider;

    public ChapterItemBinding(LinearLayout root, MaterialDivider bottomDivider,
                              MaterialDivider topDivider, TextView nameView, TextView timeView) {
        this.root = root;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.nameView = nameView;
        this.timeView = timeView;
    }

    public static ChapterItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.book_fragment_chapter_rv, parent, false);

        // Tracks the id currently being looked up, so the failure branch reports the name of the
        // view that was actually missing.
        int id;
        MaterialDivider topDivider;
        MaterialDivider bottomDivider;
        TextView nameView, timeView;

        id = R.id.diver_bottom;
        bottomDivider = (MaterialDivider) ViewLookup.findChildViewById(R.id.diver_bottom, root);
        if (bottomDivider == null) {
            return missingId(root, id);
        }

        id = R.id.diver_top;
        topDivider = (MaterialDivider) ViewLookup.findChildViewById(R.id.diver_top, root);
        if (topDivider == null) {
            return missingId(root, id);
        }

        id = R.id.name;
        nameView = (TextView) ViewLookup.findChildViewById(R.id.name, root);
        if (nameView == null) {
            return missingId(root, id);
        }

        // This id comes from the uCrop library's R class rather than the app's, but the lookup
        // still searches only this row's inflated tree.
        id = com.yalantis.ucrop.R.id.time;
        timeView = (TextView) ViewLookup.findChildViewById(com.yalantis.ucrop.R.id.time, root);
        if (timeView == null) {
            return missingId(root, id);
        }

        // The cast requires the layout's top view to be a LinearLayout; any other root type raises
        // ClassCastException here.
        return new ChapterItemBinding((LinearLayout) root, bottomDivider, topDivider, nameView, timeView);
    }

    /**
     * Never returns normally; the binding return type only lets each failure site read as a
     * return, and the message ends with the id's full resource name.
     */
    private static ChapterItemBinding missingId(View root, int id) {
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
