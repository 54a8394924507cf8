package com.mivatia.base.tools.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import collectors.DataCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest as collectEachLatest

/** Hands each value to [action] while [owner] lives; a new value cancels the action still running. */
fun <T> Flow<T>.collectLatest(owner: LifecycleOwner, action: SuspendAction<T>) =
    owner.lifecycleScope.launch { collectEachLatest { action.perform(it) } }

/** Hands each value to [collector] while [owner] lives; a new value cancels the collector still running. */
fun Flow<*>.collectLatest(owner: LifecycleOwner, collector: DataCollector) = owner.lifecycleScope.launch {
    collectEachLatest { value -> suspendCoroutineUninterceptedOrReturn<Any?> { collector.perform(value, it) } }
}
