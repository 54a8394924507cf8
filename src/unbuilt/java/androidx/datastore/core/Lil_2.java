package androidx.datastore.core;

import coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import unit.UnitValue;

public final class Lil_2 implements FlowCollector {

    /**
     * Shared instance, since emit keeps no state.
     */
    public static final Lil_2 iIlLiL = new Lil_2();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return UnitValue.UNIT;
    }

}
