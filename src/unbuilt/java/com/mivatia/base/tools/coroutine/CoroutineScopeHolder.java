/*
 * Holds one shared MaskedValue instance, created when the class loads.
 */
package com.mivatia.base.tools.coroutine;

public abstract class CoroutineScopeHolder {
    public static final MaskedValue defaultScope = new MaskedValue();
}
