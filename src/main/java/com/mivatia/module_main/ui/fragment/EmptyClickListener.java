/*
 * A View click listener whose onClick does nothing when the view is clicked.
 */
package com.mivatia.module_main.ui.fragment;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
