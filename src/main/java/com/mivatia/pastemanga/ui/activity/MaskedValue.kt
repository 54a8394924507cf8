package com.mivatia.pastemanga.ui.activity

/** The themed content block: kind 2 runs the wrapped content inside the provided locals. */
class MaskedValue(private val content: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
