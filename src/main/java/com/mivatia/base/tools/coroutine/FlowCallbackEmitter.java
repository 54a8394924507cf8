/*
 * Flow collector that passes every emitted value to a callback and completes each emit without
 * suspending.
 */
package com.mivatia.base.tools.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class FlowCallbackEmitter implements FlowCollector {
    public final Function1 callback;

    public FlowCallbackEmitter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // An exception from the callback is printed and dropped, so the flow keeps being
        // collected.
        try {
            this.callback.invoke(value);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
