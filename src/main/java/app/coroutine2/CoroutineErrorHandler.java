/*
 * Acts as a coroutine exception handler that, on any uncaught exception, calls startWork on the
 * stored observer with the stored job instead of examining the error.
 */
package app.coroutine2;

import kotlinx.coroutines.CoroutineExceptionHandler;


import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

	public final ServiceLifecycleObserver dispatcher;
	public final Job job;

	public CoroutineErrorHandler(ServiceLifecycleObserver dispatcher, Job job) {
		// Registering under CoroutineExceptionHandler.Key is what lets a coroutine context
		// containing this element find it as its handler.
		super(CoroutineExceptionHandler.Key);
		this.dispatcher = dispatcher;
		this.job = job;
	}

	@Override
	public final void handleException(CoroutineContext context, Throwable exception) {
		// Both the context and the throwable are ignored, so every failure leads to the same call.
		this.dispatcher.startWork(this.job);
	}
}
