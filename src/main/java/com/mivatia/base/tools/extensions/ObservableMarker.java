/*
 * Empty marker interface; implementing it requires no methods.
 */
package com.mivatia.base.tools.extensions;

public interface ObservableMarker {
}
