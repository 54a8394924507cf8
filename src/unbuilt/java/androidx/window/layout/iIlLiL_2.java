package androidx.window.layout;

import android.app.Activity;

import runners.CallbackRunner;

public final class iIlLiL_2 {
    public final Activity IL1Iii;
    /**
     * Left null by the constructor, unlike the two final fields.
     */
    public lIu4e28II_2 I1I;
    public final u4e28u4e28u4e281u4e28_2 ILil;

    public iIlLiL_2(Activity activity, CallbackRunner runner, u4e28u4e28u4e281u4e28_2 consumer) {
        this.IL1Iii = activity;
        this.ILil = consumer;
    }
}
