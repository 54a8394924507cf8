package com.mivatia.base.tools.coroutine;

import coroutines.Continuation;

import functions.ActionCallback;

import kotlinx.coroutines.flow.FlowCollector;

import runtime.UnitValue;

public final class FlowCallbackCollector implements FlowCollector {
    public final ActionCallback callback;

    public FlowCallbackCollector(ActionCallback actionCallback) {
        this.callback = actionCallback;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Exceptions from the callback are printed and swallowed so the flow keeps collecting.
        // Errors still propagate.
        try {
            this.callback.invoke(obj);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return UnitValue.INSTANCE;
    }
}
