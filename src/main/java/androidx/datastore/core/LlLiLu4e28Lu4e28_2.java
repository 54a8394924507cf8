/*
 * A shared CoroutineContext.Key instance that has no state of its own.
 */
package androidx.datastore.core;

import kotlin.coroutines.CoroutineContext;

public final class LlLiLu4e28Lu4e28_2 implements CoroutineContext.Key {

    public static final LlLiLu4e28Lu4e28_2 iIlLiL = new LlLiLu4e28Lu4e28_2();

}
