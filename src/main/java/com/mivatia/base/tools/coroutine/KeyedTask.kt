package com.mivatia.base.tools.coroutine

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A channel of events under one [key]: what is submitted reaches every collector of [events]. */
class KeyedTask(val key: String) {
    private val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    val events: SharedFlow<Any?> get() = flow

    suspend fun submit(value: Any?) {
        flow.emit(value)
    }
}
