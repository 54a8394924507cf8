/*
 * Abstract FlowCollector with no members; emit comes from each subclass.
 */
package com.mivatia.base.tools.extensions;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class ValueSink implements FlowCollector {
}
