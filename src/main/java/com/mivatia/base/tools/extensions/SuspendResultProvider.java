/*
 * One method that takes a continuation, so callers can run it suspended.
 */
package com.mivatia.base.tools.extensions;

import kotlin.coroutines.Continuation;

public interface SuspendResultProvider {
    Object runSuspended(Continuation continuation);
}
