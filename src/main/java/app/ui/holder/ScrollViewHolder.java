/*
 * View binding holding a ScrollView and a TextView; getRoot returns the ScrollView as the
 * top-level view, while the TextView is exposed for direct updates.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScrollViewHolder implements ViewBinding {

    public final ScrollView scrollView;

    public final TextView textView;

    public ScrollViewHolder(ScrollView scrollView, TextView textView) {
        this.scrollView = scrollView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.scrollView;
    }
}
