package com.mivatia.module_discover.ui.fragment;

import androidx.appcompat.app.Lu4e281u4e281u4e28I_2;

import props.CoroutineBuilders;

public final class DismissListener implements dialogtask.Task {

    public final int mode;
    public final Lu4e281u4e281u4e28I_2 dialog;

    public DismissListener(Lu4e281u4e281u4e28I_2 dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onAction(taskevent.TaskEvent event) {
        CoroutineBuilders[] coroutineBuilderArr = null;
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
