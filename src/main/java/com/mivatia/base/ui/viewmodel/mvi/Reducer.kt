package com.mivatia.base.ui.viewmodel.mvi

import coroutinestate.ResumeHandle
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A [StateCollector] that takes each intent its view model sends back as an [I]. */
interface Reducer<I> : StateCollector {
    suspend fun reduce(event: I)

    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(value: Any?, handler: ResumeHandle): Any? {
        val reduce: suspend I.() -> Unit = { reduce(this) }
        return reduce.startCoroutineUninterceptedOrReturn(value as I, handler)
    }
}
