package com.mivatia.base.ui.viewmodel.mvi

import coroutinestate.ResumeHandle

/** Collects the intents a view model emits, each with its view state. */
interface StateCollector {
    fun onStateChanged(value: Any?, handler: ResumeHandle): Any?
}
