/*
 * Reads source's current value on every call: kind 0 returns it cast to IndicatorAlpha, and any
 * other kind calls it as a factory and returns the result cast to ComputedValue.
 */
package app.home.tabs

import androidx.compose.runtime.i1_2
import values.ComputedValue

class StateValueGetter(val source : i1_2, val kind: Int) : () -> Any? {

    override fun invoke() : Any? {
        return when (kind) {
            0 -> {
                val raw = source.value
                raw as IndicatorAlpha
            }
            else -> {
                val raw = source.value
                @Suppress("UNCHECKED_CAST")
                val factory = raw as () -> Any?
                factory.invoke() as ComputedValue
            }
        }
    }
}
