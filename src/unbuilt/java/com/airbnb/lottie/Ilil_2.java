package com.airbnb.lottie;

import android.content.Context;

import java.util.concurrent.Callable;

public final class Ilil_2 implements Callable {
    public final int ILil;
    public final LottieAnimationView IL1Iii;

    public Ilil_2(LottieAnimationView lottieAnimationView, int i) {
        this.IL1Iii = lottieAnimationView;
        this.ILil = i;
    }

    @Override
    public final Object call() {
        // The view's flag is read when call runs, not when this task is built.
        LottieAnimationView lottieAnimationView = this.IL1Iii;
        boolean withCacheKey = lottieAnimationView.LL1IL;
        int i = this.ILil;
        // With the flag set, a key built from the context and i is passed; otherwise the key is
        // null.
        if (withCacheKey) {
            Context context = lottieAnimationView.getContext();
            return ILu4e28u4e28l_2.Ilil(context, ILu4e28u4e28l_2.L丨1丨1丨I(context, i), i);
        }
        return ILu4e28u4e28l_2.Ilil(lottieAnimationView.getContext(), null, i);
    }
}
