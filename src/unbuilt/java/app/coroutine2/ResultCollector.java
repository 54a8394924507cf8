package app.coroutine2;

import ILI.LIu4e28u4e28lu4e28l_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lu4e28LIL.Iu4e28L_2;

import iLLIu4e28I.Ilil_2;

public final class ResultCollector implements kotlinx.coroutines.flow.Lu4e281u4e281u4e28I_2 {

	public final int index;
	public final ServiceLifecycleObserver owner;
	public final Ilil_2 handler;

    public ResultCollector(ServiceLifecycleObserver owner, Ilil_2 handler, int index) {
        this.index = index;
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final Object emit(Object value, Iu4e28L_2 continuation) {
		// index is never read here, so every value goes through loadKey whatever its index.
		LIu4e28u4e28lu4e28l_2 response = (LIu4e28u4e28lu4e28l_2) value;
		value = ServiceLifecycleObserver.loadKey(owner, handler, response, continuation);

        // Forwarding the suspension marker lets the caller resume later. Any other result is
        // replaced with the fixed value.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
		return L1IIlli.Llu4e281_2.IL1Iii;
	}
}
