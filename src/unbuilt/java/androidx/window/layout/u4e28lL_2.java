package androidx.window.layout;

import android.app.Activity;

import callbacks.LayoutCallback;
import runners.CallbackRunner;

/**
 * Taking an activity and handing over a LayoutCallback are separate operations.
 */
public interface u4e28lL_2 {
    void IL1Iii(Activity activity, CallbackRunner runner, u4e28u4e28u4e281u4e28_2 consumer);

    void ILil(LayoutCallback layoutCallback);
}
