package com.mivatia.base.tools.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class FlowCallbackEmitter implements FlowCollector {
    public final Function1 callback;

    public FlowCallbackEmitter(Function1 actionCallback) {
        this.callback = actionCallback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // A failing callback is only printed and emit still completes, so collection goes on.
        // Errors are not caught.
        try {
            this.callback.invoke(obj);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
