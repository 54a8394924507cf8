/*
 * A one-argument lambda that turns a play time into a new animation built from the listener's
 * current values and the spec. It hands that animation to Ilil_2.丨il and stores it in
 * resultHolder, where the caller reads it after invoke.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class i1_2(
    val resultHolder: Ref.ObjectRef<Any?>,
    val target: Any?,
    val listener: lu4e28Li1LL_2,
    val spec: ILu4e28u4e28l_2,
    val state: Lu4e281u4e281u4e28I_2,
    val scale: Float,
    val parentAnimation: Function1<Any?, Any?>
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val playTime = (value as Number).toLong()
        val holder = listener.I丨L()
        val initialValue = listener.Ilil()
        // The reset lambda uses branch 0 of iIilII1_2, which clears state.丨l丨.
        val resetLambda = iIilII1_2(state, 0)
        val animation = iIu4e28LLL1_2(target, holder, spec, playTime, initialValue, playTime, resetLambda)
        Ilil_2.丨il(animation, playTime, scale, listener, state, parentAnimation)
        resultHolder.element = animation
        return Unit
    }
}
