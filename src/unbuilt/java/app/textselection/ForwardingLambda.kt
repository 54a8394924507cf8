/*
 * Re-runs SharedFunctions.menuArea with the captured menu state, function, modifier and style,
 * using the composer passed as the first argument. The same body runs for every caseIndex. The
 * second argument is read as a number and not used. The change flags always come from the captured
 * flags.
 */
package app.textselection

import androidx.compose.animation.core.Iu4e28Ii_2
import androidx.compose.runtime.Llu4e281_2
import androidx.compose.runtime.llu4e28L1ii_2
import base.UnitValue
import functions.BinaryFunction
import functions.NullaryFunction
import kotlin.jvm.internal.Lambda
import modifiers.UiModifier
import shared.SharedFunctions

/** Restart lambda that recomposes the menu area with the captured arguments. */
class ForwardingLambda(
    val owner: MenuState,
    val linenumber: NullaryFunction,
    val builder: UiModifier,
    val style: Iu4e28Ii_2,
    val flags: Int,
    val caseIndex: Int
) : Lambda<Any?>(2), BinaryFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Llu4e281_2
                (p2 as Number).toInt()
                // Bit 0 is forced on before the update, so captured flags of 6 give
                // updateChangedFlags(7).
                val changed = llu4e28L1ii_2.updateChangedFlags(flags or 1)
                val style = this.style
                SharedFunctions.menuArea(owner, linenumber, builder, style, composer, changed)
                return UnitValue.INSTANCE
            }
            else -> {
                val composer = p1 as Llu4e281_2
                (p2 as Number).toInt()
                val changed = llu4e28L1ii_2.updateChangedFlags(flags or 1)
                val style = this.style
                SharedFunctions.menuArea(owner, linenumber, builder, style, composer, changed)
                return UnitValue.INSTANCE
            }
        }
    }
}
