/*
 * Bodiless abstract FlowCollector; subclasses must provide the emit implementation.
 */
package com.mivatia.base.tools.extensions;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class FlowListener implements FlowCollector {
}
