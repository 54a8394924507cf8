/*
 * A no-argument lambda over an owner. Branches 0 and 1 both clear owner.丨l丨 and return Unit. Any
 * other branch copies the number held in owner.I11li1 into a new LongValue.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Lambda
import values.LongValue

class iIilII1_2(
    val owner: Lu4e281u4e281u4e28I_2,
    val branch: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                owner.丨l丨 = false
                return Unit
            }
            1 -> {
                owner.丨l丨 = false
                return Unit
            }
            else -> {
                val stateFlow = owner.I11li1
                // The flow's value must be a LongValue, or the cast throws.
                val currentValue = (stateFlow.value as LongValue).value
                return LongValue(currentValue)
            }
        }
    }
}
