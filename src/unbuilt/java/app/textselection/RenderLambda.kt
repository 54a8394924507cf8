/*
 * Wraps one of five composable calls in a two-argument lambda. The constructor captures up to five
 * untyped values plus flags, and invoke casts them to the types its caseIndex needs before passing
 * them on with the composer from the first argument. Case 0 opens a context menu popup, and cases
 * 1 to 3 call helpers in other packages. Any other index renders the ComposableBlock held in
 * target. The second argument is cast to a number but never used, and the change flags always come
 * from the captured flags.
 */
package app.textselection

import androidx.compose.animation.core.Iu4e28Ii_2
import androidx.compose.animation.core.u4e28i1u4e281i_2
import androidx.compose.animation.core.u4e28lu4e28_2
import androidx.compose.runtime.Llu4e281_2
import androidx.compose.runtime.llu4e28L1ii_2
import base.AnyFunction
import base.UnitValue
import composable.ComposableBlock
import functions.BinaryFunction
import functions.NullaryFunction
import functions.UnaryFunction
import interop.ViewFactory
import kotlin.jvm.internal.Lambda
import modifiers.UiModifier

/** Two-argument composable lambda; [caseIndex] selects which body runs. */
class RenderLambda(
    val flags: Int,
    val caseIndex: Int,
    val target: Any?,
    val owner: Any?,
    val holder: Any?,
    val content: Any?,
    val scope: Any?
) : Lambda<Any?>(2), BinaryFunction {

    /**
     * Maps another argument order onto the primary constructor. Holder and owner trade places
     * relative to the primary list, and flags and caseIndex move to the front. Holder is narrowed
     * to UiModifier and scope to AnyFunction.
     */
    constructor(
        target: Any?,
        holder: UiModifier,
        owner: Any?,
        content: Any?,
        scope: AnyFunction,
        flags: Int,
        caseIndex: Int
    ) : this(flags, caseIndex, target, owner, holder, content, scope)

    /**
     * Casts happen only here, so a captured value of the wrong type shows up as ClassCastException
     * when invoked, not at construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Llu4e281_2
                (p2 as Number).toInt()
                val changed = llu4e28L1ii_2.updateChangedFlags(flags or 1)
                val menuContent = scope as Iu4e28Ii_2
                val onDismiss = owner as NullaryFunction
                val modifier = holder as UiModifier
                // In this case target is the position provider, owner the dismiss callback, holder
                // the modifier, content the color scheme and scope the menu content.
                ContextMenuComposables.menuPopup(
                    target as MenuPositionProvider,
                    onDismiss,
                    modifier,
                    content as MenuColorScheme,
                    menuContent,
                    composer,
                    changed
                )
                return UnitValue.INSTANCE
            }
            1 -> {
                val composer = p1 as Llu4e281_2
                (p2 as Number).toInt()
                val changed = llu4e28L1ii_2.updateChangedFlags(flags or 1)
                val block = scope as ComposableBlock
                val modifier = holder as UiModifier
                val owner = this.owner as u4e28lu4e28_2
                android.support.v4.media.session.ILil_2.ILil(
                    target as List<*>,
                    modifier,
                    owner,
                    content as String,
                    block,
                    composer,
                    changed
                )
                return UnitValue.INSTANCE
            }
            2 -> {
                val composer = p1 as Llu4e281_2
                (p2 as Number).toInt()
                val changed = llu4e28L1ii_2.updateChangedFlags(flags or 1)
                val block = scope as ComposableBlock
                android.support.v4.media.session.ILil_2.IL1Iii(
                    target as u4e28i1u4e281i_2,
                    holder as UiModifier,
                    owner as u4e28lu4e28_2,
                    content as UnaryFunction,
                    block,
                    composer,
                    changed
                )
                return UnitValue.INSTANCE
            }
            3 -> {
                val composer = p1 as Llu4e281_2
                (p2 as Number).toInt()
                val changed = llu4e28L1ii_2.updateChangedFlags(flags or 1)
                // Owner, content and scope must all be UnaryFunction values here, with a
                // ViewFactory in target.
                androidx.compose.ui.viewinterop.IL1Iii_2.IL1Iii(
                    target as ViewFactory,
                    holder as UiModifier,
                    owner as UnaryFunction,
                    content as UnaryFunction,
                    scope as UnaryFunction,
                    composer,
                    changed
                )
                return UnitValue.INSTANCE
            }
            else -> {
                val composer = p1 as Llu4e281_2
                (p2 as Number).toInt()
                // Unlike cases 0 to 3, bit 0 is set on the result of updateChangedFlags rather than on its
                // input.
                val changed = llu4e28L1ii_2.updateChangedFlags(flags) or 1
                // After target is cast to ComposableBlock, the captured owner, holder, content and
                // scope go to render in that order.
                val third = content
                val fourth = scope
                (target as ComposableBlock).render(owner, holder, third, fourth, composer, changed)
                return UnitValue.INSTANCE
            }
        }
    }
}
