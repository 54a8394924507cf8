package com.mivatia.base.ui.viewmodel.mvi

/** Turns a response into the intent that carries it. */
fun interface ResultReducer {
    fun resolveNullOutput(value: Any?): Any?
}
