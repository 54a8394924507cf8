/*
 * Takes each value a flow hands on, suspending while it works.
 */
package com.mivatia.base.tools.extensions

interface SuspendAction<T> {
    suspend fun perform(value: T)
}
