/*
 * Abstract FlowCollector adding nothing; emit is left to subclasses.
 */
package com.mivatia.base.tools.extensions;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class FlowObserver implements FlowCollector {
}
