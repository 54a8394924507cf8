package com.mivatia.base.ui.viewmodel.mvi

/** A [ResultReducer] whose member is named reduce. */
interface MviReducer : ResultReducer {
    fun reduce(result: Any?): Any?

    override fun resolveNullOutput(value: Any?) = reduce(value)
}

/** A [ResultReducer] whose member is named transform. */
interface ResultTransformer : ResultReducer {
    fun transform(i: Any?): Any?

    override fun resolveNullOutput(value: Any?) = transform(value)
}
