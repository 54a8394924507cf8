/*
 * Binds a LinearLayout screen holding a MaterialToolbar and a RecyclerView, keeping each in a
 * final field set once by the constructor; getRoot returns the LinearLayout so the tree can be
 * attached.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView listView;

    public final MaterialToolbar toolbar;

    public ToolbarListBinding(LinearLayout rootView, RecyclerView listView,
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
