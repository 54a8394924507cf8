/*
 * Provides two shared one-argument callbacks that type-check their argument and return
 * UnitValue.INSTANCE, whatever their variant.
 */
package app.functions

import callbacks.ActionCallback
import kotlin.jvm.internal.Lambda
import values.UnitValue

/**
 * One-argument lambda that checks its argument type and always returns the shared [UnitValue] instance.
 */
class ConstantFunction(arity: Int, val variant: Int) : Lambda<Any>(arity), ActionCallback<Any> {
    override fun invoke(input: Any?): Any {
        when (variant) {
            0 -> {
                // Throws ClassCastException for a non-null argument of another type; null passes
                // because the target type is nullable.
                input as CallbackArgument?
                return UnitValue.INSTANCE
            }
            else -> {
                input as CallbackArgument?
                return UnitValue.INSTANCE
            }
        }
    }

    /**
     * Both instances declare arity 1 and differ only in variant.
     */
    companion object {
        @JvmField
        val FIRST = ConstantFunction(1, 0)

        @JvmField
        val SECOND = ConstantFunction(1, 1)
    }
}
