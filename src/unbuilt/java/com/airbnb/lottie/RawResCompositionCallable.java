package com.airbnb.lottie;

import android.content.Context;

import java.util.concurrent.Callable;

public final class RawResCompositionCallable implements Callable {
    public final int rawRes;
    public final LottieAnimationView view;

    public RawResCompositionCallable(LottieAnimationView view, int rawRes) {
        this.view = view;
        this.rawRes = rawRes;
    }

    @Override
    public final Object call() {
        // The view's flag is read when call runs, not when this task is built.
        boolean withCacheKey = view.LL1IL;
        // With the flag set, a key built from the context and rawRes is passed; otherwise the key is
        // null.
        if (withCacheKey) {
            Context context = view.getContext();
            return ILu4e28u4e28l_2.Ilil(context, ILu4e28u4e28l_2.L丨1丨1丨I(context, rawRes), rawRes);
        }
        return ILu4e28u4e28l_2.Ilil(view.getContext(), null, rawRes);
    }
}
