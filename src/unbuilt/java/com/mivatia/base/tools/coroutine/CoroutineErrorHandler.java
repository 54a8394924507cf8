package com.mivatia.base.tools.coroutine;

import com.mivatia.base.tools.extensions.ExceptionLogger;

import common.ColorAttrReader;

import coroutinecore.ExceptionHandler;
import coroutinecore.ExceptionHandlerKey;

import coroutines.ContextElement;
import coroutines.CoroutineContext;

import functions.ActionCallback;

public final class CoroutineErrorHandler extends ContextElement implements ExceptionHandler {
    public final ActionCallback errorCallback;

    public CoroutineErrorHandler(ActionCallback actionCallback) {
        super(ExceptionHandlerKey.INSTANCE);
        this.errorCallback = actionCallback;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable th) {
        ActionCallback actionCallback = this.errorCallback;
        // The callback is optional, and the log line below runs either way.
        if (actionCallback != null) {
            // If the callback throws, the log line below is not reached.
            actionCallback.invoke(th);
        }
        ExceptionLogger.log("Base Application ViewModelStore : ".concat(ColorAttrReader.describe(th)));
    }
}
