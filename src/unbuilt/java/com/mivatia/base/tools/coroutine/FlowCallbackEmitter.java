package com.mivatia.base.tools.coroutine;

import coroutines.Continuation;

import functions.ActionCallback;

import kotlinx.coroutines.flow.FlowCollector;

import runtime.UnitValue;

public final class FlowCallbackEmitter implements FlowCollector {
    public final ActionCallback callback;

    public FlowCallbackEmitter(ActionCallback actionCallback) {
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
        return UnitValue.INSTANCE;
    }
}
