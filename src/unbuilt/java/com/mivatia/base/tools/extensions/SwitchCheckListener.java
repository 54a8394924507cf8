/*
 * Listens for check changes on a MaterialSwitch and, on each change, asks the binder for an action
 * built from the switch and its key, then submits it to the presenter if one comes back.
 */
package com.mivatia.base.tools.extensions;

import android.widget.CompoundButton;

import animators.CancelFlagAnimatorListener;

import com.google.android.material.materialswitch.MaterialSwitch;

import listeners.ExpandablePreDrawListener;
import listeners.Scheduler;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final String key;
    public final ExpandablePreDrawListener switchBinder;
    public final MaterialSwitch switchView;
    public final CancelFlagAnimatorListener presenter;

    public SwitchCheckListener(CancelFlagAnimatorListener presenter, ExpandablePreDrawListener switchBinder, MaterialSwitch materialSwitch, String str) {
        this.presenter = presenter;
        this.switchBinder = switchBinder;
        this.switchView = materialSwitch;
        this.key = str;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        CancelFlagAnimatorListener presenter = this.presenter;
        ExpandablePreDrawListener binder = this.switchBinder;
        // The new checked state is not passed on, and the binder also goes in as its own argument.
        Scheduler action = binder.createAction(this.switchView, this.key, binder);
        // A null result means no action, so nothing is submitted.
        if (action != null) {
            presenter.submit(action);
        }
    }
}
