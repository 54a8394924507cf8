/*
 * A no-argument lambda whose constructor picks one of two jobs and stores four untyped values,
 * which invoke casts back. Branch 0 restarts an animation state only when the target or initial
 * value has changed: it builds a new LIu4e28l_2 from the LL1IL source and resets the state's
 * flags. Branch 1 looks up a type-constructor holder and merges it into a type builder.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Lambda
import typebuilders.TypeBuilder
import typebuilders.TypeMerger
import types.TypeRef
import app.core.TypeSystemContext

class Lu4e281l_2 : Lambda<Any?>, Function0<Any?> {
    val branch: Int

    val firstValue: Any?
    val secondValue: Any?
    val thirdValue: Any?
    val fourthValue: Any?

    constructor(targetState: Number, state: L11u4e28u4e28u4e281_2, initialValue: Number, anim: LL1IL) : super(0) {
        firstValue = targetState
        secondValue = state
        thirdValue = initialValue
        fourthValue = anim
        branch = 0
    }

    constructor(receiver: TypeBuilder, constructor: TypeSystemContext, argument: TypeRef, parameters: TypeRef) : super(0) {
        firstValue = receiver
        // The context goes into thirdValue and the argument into secondValue, which matches the
        // casts in invoke.
        thirdValue = constructor
        secondValue = argument
        fourthValue = parameters
        branch = 1
    }

    override fun invoke(): Any? {
        return when (branch) {
            0 -> {
                val animState = secondValue as L11u4e28u4e28u4e281_2
                val target = firstValue as Number
                val initial = thirdValue as Number
                // The numbers are compared with equals, so an Int 5 against a stored Long 5 still
                // counts as a change. When both values are unchanged the call does nothing.
                if (target != animState.iIlLiL || initial != animState.I11li1) {
                    animState.iIlLiL = target
                    animState.I11li1 = initial
                    val source = fourthValue as LL1IL
                    animState.llliI = source
                    animState.丨l丨 = LIu4e28l_2(source, animState.丨lL, target, initial, null)
                    val holder = animState.LL1IL
                    holder.ILil.value = true
                    animState.丨丨丨1丨 = false
                    animState.L丨lLLL = true
                }
                Unit
            }
            else -> {
                val holder = (thirdValue as TypeSystemContext).getTypeConstructorHolder(secondValue as TypeRef)
                TypeMerger.merge(firstValue as TypeBuilder, holder, fourthValue as TypeRef)
            }
        }
    }
}
