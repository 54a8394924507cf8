/*
 * Flow collector that hands each emitted value to a callback and returns at once, without
 * suspending.
 */
package com.mivatia.base.tools.coroutine;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

public final class FlowCallbackCollector implements FlowCollector {
    public final Function1 callback;

    public FlowCallbackCollector(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A failing callback is printed and swallowed, so collection goes on with the next value.
        try {
            this.callback.invoke(value);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
