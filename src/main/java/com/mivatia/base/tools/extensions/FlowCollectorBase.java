/*
 * Empty abstract FlowCollector base; every subclass writes its own emit.
 */
package com.mivatia.base.tools.extensions;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class FlowCollectorBase implements FlowCollector {
}
