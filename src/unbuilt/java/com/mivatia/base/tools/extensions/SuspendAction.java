/*
 * Single-method callback taking a value and a continuation, for suspending per-value work.
 */
package com.mivatia.base.tools.extensions;

import coroutines.Continuation;

public interface SuspendAction {
    Object perform(Object value, Continuation continuation);
}
