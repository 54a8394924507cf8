/*
 * A shared FlowCollector whose emit ignores each value and returns Unit at once without
 * suspending, so collecting a flow with it simply consumes the values.
 */
package androidx.datastore.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class Lil_2 implements FlowCollector {

    public static final Lil_2 iIlLiL = new Lil_2();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }

}
