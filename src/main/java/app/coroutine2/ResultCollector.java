/*
 * Flow collector that passes each emitted Response, together with its owner and job, to
 * ServiceLifecycleObserver.loadKey and reports whether that work suspended.
 */
package app.coroutine2;

import retrofit2.Response;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

public final class ResultCollector implements kotlinx.coroutines.flow.FlowCollector {

	public final int index;
	public final ServiceLifecycleObserver owner;
	public final Job handler;

    public ResultCollector(ServiceLifecycleObserver owner, Job handler, int index) {
        this.index = index;
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
		Response response = (Response) value;
		value = ServiceLifecycleObserver.loadKey(owner, handler, response, continuation);

        // Passing COROUTINE_SUSPENDED upward lets the flow suspend too; any other result from
        // loadKey is replaced with Unit.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
		return kotlin.Unit.INSTANCE;
	}
}
