/*
 * Pairs an activity with the callback it was built with; the constructor stores only these two, so
 * the runner argument is not retained.
 */
package androidx.window.layout;

import android.app.Activity;

import runners.CallbackRunner;

public final class WindowLayoutChangeCallbackWrapper {
    public final Activity activity;
    /**
     * Starts null, because the constructor never assigns it.
     */
    public lIu4e28II_2 lastInfo;
    public final u4e28u4e28u4e281u4e28_2 callback;

    public WindowLayoutChangeCallbackWrapper(Activity activity, CallbackRunner runner, u4e28u4e28u4e281u4e28_2 callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
