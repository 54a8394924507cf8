/*
 * Empty abstract FlowCollector type; subclasses supply emit for each value.
 */
package com.mivatia.base.tools.extensions;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class FlowReceiver implements FlowCollector {
}
