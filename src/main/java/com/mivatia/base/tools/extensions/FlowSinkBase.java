/*
 * Abstract FlowCollector base with no members; subclasses implement emit.
 */
package com.mivatia.base.tools.extensions;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class FlowSinkBase implements FlowCollector {
}
