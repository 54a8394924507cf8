package com.mivatia.module_discover.ui.fragment;

import android.app.Dialog;
import android.view.View;

import kotlin.reflect.KProperty;

public final class DismissListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public DismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View event) {
        KProperty[] coroutineBuilderArr = null;
        // Every mode dismisses the dialog. Mode 0 also reads
        // DiscoverComicFragment.delegatedProperties first, and any mode other than 0 or 2 takes
        // the mode 1 path.
        switch (this.mode) {
            case 0:
                coroutineBuilderArr = DiscoverComicFragment.delegatedProperties;
                this.dialog.dismiss();
                break;
            case 1:
            default:
                this.dialog.dismiss();
                break;
            case 2:
                this.dialog.dismiss();
                break;
        }
    }
}
