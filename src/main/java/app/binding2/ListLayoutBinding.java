/*
 * Binds a ConstraintLayout screen that holds a RecyclerView list and a MaterialButton action,
 * storing each view once in a final field; getRoot gives back the ConstraintLayout so the whole
 * tree can be attached.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton actionButton;

    public final RecyclerView listView;

    public ListLayoutBinding(ConstraintLayout rootView, MaterialButton actionButton,
            RecyclerView listView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.listView = listView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
