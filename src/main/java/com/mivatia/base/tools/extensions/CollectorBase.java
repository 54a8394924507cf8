/*
 * Empty abstract base; subclasses must supply FlowCollector's emit themselves.
 */
package com.mivatia.base.tools.extensions;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class CollectorBase implements FlowCollector {
}
