/*
 * Coroutine exception handler that passes each uncaught exception to an optional callback, then
 * logs its full stack trace behind a fixed prefix.
 */
package com.mivatia.base.tools.coroutine;

import com.mivatia.base.tools.extensions.ExceptionLogger;

import kotlin.ExceptionsKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Function1 errorCallback;

    public CoroutineErrorHandler(Function1 errorCallback) {
        // Passing this key lets a coroutine context find the element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.errorCallback = errorCallback;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        // A null callback is skipped, and the log line is still written.
        if (this.errorCallback != null) {
            this.errorCallback.invoke(th);
        }
        ExceptionLogger.log("Base Application ViewModelStore : ".concat(ExceptionsKt.stackTraceToString(th)));
    }
}
