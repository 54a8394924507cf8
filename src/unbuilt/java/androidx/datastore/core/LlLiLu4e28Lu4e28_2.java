package androidx.datastore.core;

import coroutines.ContextKey;

public final class LlLiLu4e28Lu4e28_2 implements ContextKey {

    public static final LlLiLu4e28Lu4e28_2 iIlLiL = new LlLiLu4e28Lu4e28_2();

}
