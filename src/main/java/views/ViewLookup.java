package views;

import android.view.View;

/** Finds the views that a binding holds below its root. */
public final class ViewLookup {
    private ViewLookup() {
    }

    /** The view with this id below root (root itself not counted), or null. */
    public static View findChildViewById(int id, View root) {
        View found = root.findViewById(id);
        return found == root ? null : found;
    }
}
