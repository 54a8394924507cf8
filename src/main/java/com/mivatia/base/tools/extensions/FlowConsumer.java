/*
 * Abstract shell over FlowCollector; the emit method comes from subclasses.
 */
package com.mivatia.base.tools.extensions;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class FlowConsumer implements FlowCollector {
}
