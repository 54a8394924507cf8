/*
 * Holds one object that is either a composable body or a scroll callback, depending on switchId.
 * For switchId 0 to 3 it is a body taking a composer and changed bits, and it skips to the group
 * end when p2's low two bits equal 2 and the composer is skipping. Any other switchId treats p1 as
 * a scroll delta and keeps a running consumed total in a FloatRef. The three untyped fields change
 * meaning per branch. For example, modifierChain holds an animation in branch 0, a composable
 * block in branches 1 and 2, an argument array in branch 3 and a scroll holder otherwise. Branch 1
 * assembles a modifier around a selection manager and hands it, with a remembered sub-block, to a
 * layout call.
 */
package app.textselection

import androidx.compose.animation.core.Iu4e28Ii_2
import androidx.compose.foundation.IIiu4e28u4e28I_2
import androidx.compose.foundation.text.selection.LIu4e28l_2
import androidx.compose.foundation.text.selection.Lu4e281l_2
import androidx.compose.foundation.text.selection.i1_2
import androidx.compose.foundation.text.selection.iIilII1_2
import androidx.compose.foundation.text.selection.u4e28lu4e28_2
import androidx.compose.foundation.text.selection.u4e28u4e28u4e281u4e28_2
import androidx.compose.foundation.u4e28i1u4e281i_2
import androidx.compose.runtime.LlLI1
import androidx.compose.runtime.Llu4e281_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.Liil1L1l_2
import androidx.compose.ui.platform.iI_2
import app.composable.ComposableBlock
import app.composable.ComposableBlocks
import app.modifier.ModifierBase
import app.modifier.ModifierChain
import app.modifier.ModifierEffects
import app.scroll.ScrollLogic
import app.scroll.ScrollLogicHolder
import app.selectionui.SelectionBlockLambda
import app.text.FormattedText
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.FloatRef
import java.util.Arrays

class SelectionContentLambda2(
    @JvmField val state: Any?,
    @JvmField val callbacks: Any?,
    @JvmField val modifierChain: Any?,
    @JvmField val switchId: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    /**
     * Fixes switchId at 1 and stores the composable block in modifierChain, which is where branch
     * 1 reads it from.
     */
    constructor(
        callbacks: ModifierChain,
        state: i1_2,
        content: ComposableBlock
    ) : this(state, callbacks, content, 1)

    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (switchId) {
            0 -> {
                val composer = p1 as Llu4e281_2
                // Renders unless both skip conditions hold. For example, p2 = 2 on a skipping
                // composer skips, while p2 = 0 always renders.
                if ((((p2 as Number).toInt()) and 0x3) != 0x2 || !(composer as LlLI1).skipping) {
                    val animation = modifierChain as Iu4e28Ii_2
                    val scope = state as ContentState
                    // The inner block captures the animation and scope. It goes through
                    // rememberBlock with a fixed integer key before layout receives it.
                    val inner = ComposableBlocks.rememberBlock(
                        1156688164,
                        ScopedContentLambda(
                            animation,
                            0,
                            scope
                        ),
                        composer
                    )
                    // The changed argument is a constant, not a value derived from p2.
                    ScopedLayout.layout(scope, callbacks as ModifierChain, inner, composer, 0x180)
                } else {
                    (composer as LlLI1).skipToGroupEnd()
                }
            }

            1 -> {
                val composer = p1 as Llu4e281_2
                if ((((p2 as Number).toInt()) and 0x3) != 0x2 || !(composer as LlLI1).skipping) {
                    val manager = state as i1_2
                    // This is a var because the optional effect below replaces it. It is appended
                    // last at the end, so it stays empty unless that effect is attached.
                    var base = ModifierBase.EMPTY
                    val onEnd = u4e28lu4e28_2(manager, 3)
                    // From innermost to outermost, the chain is the pointer-input layer (or base),
                    // the layout call with handler 4, the focus call with manager.I丨iL, the focus
                    // call with handler 5, and the outer IIiu4e28u4e28I_2 call.
                    val withFocus = IIiu4e28u4e28I_2.IL1Iii(
                        androidx.compose.ui.focus.IL1Iii_2.ILil(
                            androidx.compose.ui.focus.IL1Iii_2.IL1Iii(
                                androidx.compose.ui.layout.IL1Iii_2.ILil(
                                    if (manager.I丨L()) {
                                        // Pointer input with the end handler is added only when
                                        // manager.I丨L() is true; otherwise base passes through
                                        // unchanged.
                                        androidx.compose.ui.input.pointer.u4e28lL_2.IL1Iii(
                                            base,
                                            Unit,
                                            iIilII1_2(manager, onEnd, null)
                                        )
                                    } else base,
                                    u4e28u4e28u4e281u4e28_2(manager, 4)
                                ),
                                manager.I丨iL
                            ),
                            u4e28u4e28u4e281u4e28_2(manager, 5)
                        )
                    )
                    val onKey = u4e28u4e28u4e281u4e28_2(manager, 6)
                    // Wraps the focus chain in a second pointer-input layer driven by handler 6,
                    // then passes it to the key call with handler 7.
                    val combined = androidx.compose.ui.input.key.IL1Iii_2.IL1Iii(
                        androidx.compose.ui.input.pointer.u4e28lL_2.IL1Iii(
                            withFocus,
                            8675309,
                            Lu4e281l_2(onKey, null)
                        ),
                        u4e28u4e28u4e281u4e28_2(manager, 7)
                    )
                    // Extra effect only while a non-empty selection is shown
                    if (manager.I1I() != null && manager.iI丨LLL1()) {
                        val range = manager.Ilil()
                        // Requires a non-null range whose two ends differ. Ends 3 and 3 fail,
                        // while 3 and 7 pass, provided u4e28i1u4e281i_2.IL1Iii() also returns
                        // true.
                        if ((if (range != null) range.IL1Iii != range.ILil else false) &&
                            u4e28i1u4e281i_2.IL1Iii()
                        ) {
                            val effect = androidx.compose.animation.Ilil_2(manager, 3)
                            val fill = Liil1L1l_2.IL1Iii
                            base = ModifierEffects.attach(base, effect)
                        }
                    }
                    // Because of the order of then calls, the key and pointer layers come before
                    // anything attached to base.
                    val modifier = combined.then(base)
                    val host = callbacks as ModifierChain
                    val sub = ComposableBlocks.rememberBlock(
                        1375295262,
                        SelectionBlockLambda(
                            modifierChain as ComposableBlock,
                            4,
                            manager
                        ),
                        composer
                    )
                    // The host modifiers come first in the final chain, followed by the assembled
                    // selection modifier. The changed value is a constant.
                    LIu4e28l_2.l丨Li1LL(
                        host.then(modifier),
                        sub,
                        composer,
                        0x30
                    )
                } else {
                    (composer as LlLI1).skipToGroupEnd()
                }
            }

            2 -> {
                val composer = p1 as Llu4e281_2
                if ((((p2 as Number).toInt()) and 0x3) != 0x2 || !(composer as LlLI1).skipping) {
                    val hostState = state as AndroidComposeView
                    val wrapper = modifierChain as ComposableBlock
                    // Passes 0 as the changed value, whatever p2 held.
                    androidx.compose.ui.platform.u4e28i1u4e281i_2.IL1Iii(
                        hostState,
                        (callbacks as iI_2),
                        wrapper,
                        composer,
                        0
                    )
                } else {
                    (composer as LlLI1).skipToGroupEnd()
                }
            }

            3 -> {
                val composer = p1 as Llu4e281_2
                if ((((p2 as Number).toInt()) and 0x3) != 0x2 || !(composer as LlLI1).skipping) {
                    val params = (modifierChain as Array<*>)
                    // The callee receives a fresh copy of the stored argument array.
                    val copy = Arrays.copyOf(params, params.size)
                    FormattedText.show(state as String, callbacks as String, composer, copy)
                } else {
                    (composer as LlLI1).skipToGroupEnd()
                }
            }

            else -> {
                // Scroll callback: dispatches the part of the delta not consumed yet
                val delta = (p1 as Number).toFloat()
                // Holds the amount consumed so far across calls, and this branch updates it in
                // place.
                val sRef = state as FloatRef
                // Only the part not yet consumed is dispatched. With delta 10 and element 4, the
                // remaining amount is 6.
                val remaining = delta - sRef.element
                val conv = callbacks as ScrollLogic
                // Converts the remaining scalar to a vector and adjusts it before dispatch.
                val postVel = conv.adjustDelta(
                    conv.toVector(remaining)
                )
                val sMod = (modifierChain as ScrollLogicHolder).logic
                // Dispatches to the holder's logic and its target with a constant 1, then adjusts
                // the result and converts it back to one axis value.
                val res = conv.toAxisValue(
                    conv.adjustResult(
                        ScrollLogic.dispatch(
                            sMod,
                            sMod.target,
                            postVel,
                            1
                        )
                    )
                )
                // Adding the result keeps element equal to the total consumed. If 6 is consumed,
                // element becomes 10, and a repeated delta of 10 then dispatches 0.
                sRef.element += res
            }
        }
    }
}
