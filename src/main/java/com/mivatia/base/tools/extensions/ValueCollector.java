/*
 * Empty abstract FlowCollector base; subclasses must implement emit themselves.
 */
package com.mivatia.base.tools.extensions;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class ValueCollector implements FlowCollector {
}
