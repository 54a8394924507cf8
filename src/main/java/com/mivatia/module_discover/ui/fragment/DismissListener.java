package com.mivatia.module_discover.ui.fragment;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public DismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View event) {
        // Every mode dismisses the dialog, and any mode other than 0 or 2 takes the mode 1 path.
        switch (this.mode) {
            case 0:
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
