package com.mivatia.base.tools.coroutine;

import com.mivatia.base.tools.extensions.ExceptionLogger;

import kotlin.ExceptionsKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final Function1 errorCallback;

    public CoroutineErrorHandler(Function1 actionCallback) {
        super(CoroutineExceptionHandler.Key);
        this.errorCallback = actionCallback;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        Function1 actionCallback = this.errorCallback;
        // The callback is optional, and the log line below runs either way.
        if (actionCallback != null) {
            // If the callback throws, the log line below is not reached.
            actionCallback.invoke(th);
        }
        ExceptionLogger.log("Base Application ViewModelStore : ".concat(ExceptionsKt.stackTraceToString(th)));
    }
}
