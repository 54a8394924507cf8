/*
 * Contract for adding a layout-change callback for an activity, run through a CallbackRunner, and
 * removing it later.
 */
package androidx.window.layout;

import android.app.Activity;

import callbacks.LayoutCallback;
import runners.CallbackRunner;

public interface WindowBackend {
    void registerLayoutChangeCallback(Activity activity, CallbackRunner runner, u4e28u4e28u4e281u4e28_2 callback);

    void unregisterLayoutChangeCallback(LayoutCallback callback);
}
