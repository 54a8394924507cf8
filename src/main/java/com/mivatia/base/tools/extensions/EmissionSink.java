/*
 * Abstract FlowCollector with no body; concrete subclasses implement emit.
 */
package com.mivatia.base.tools.extensions;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class EmissionSink implements FlowCollector {
}
