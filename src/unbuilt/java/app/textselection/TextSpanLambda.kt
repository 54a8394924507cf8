/*
 * Holds five three-argument bodies selected by linenumber, each casting the two captured values to
 * the types it needs. Case 0 rebuilds and composes a remembered menu builder. Case 1 resolves a
 * typeface for a span style and attaches it to a range of a Spannable. Cases 2 and 3 remember
 * values inside a replaceable group and return them. Any other index feeds pointer changes into a
 * drag node's channel and velocity tracker. Only cases 2 and 3 return something other than
 * UnitValue.INSTANCE.
 */
package app.textselection

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.core.Iu4e28Ii_2
import androidx.compose.animation.core.Iu4e28L_2
import androidx.compose.foundation.i1_2
import androidx.compose.foundation.iI_2
import androidx.compose.foundation.iIilII1_2
import androidx.compose.foundation.layout.lIu4e28lii_2
import androidx.compose.foundation.text.selection.LLL_2
import androidx.compose.foundation.text.selection.lu4e28liiI1_2
import androidx.compose.runtime.ILL_2
import androidx.compose.runtime.LlLI1
import androidx.compose.runtime.Llu4e281_2
import androidx.compose.runtime.iI1iu4e28I_2
import androidx.compose.runtime.llu4e28L1ii_2
import androidx.compose.runtime.u4e28iliu4e28_2
import androidx.compose.ui.input.pointer.ILu4e28u4e28l_2
import base.UnitValue
import drag.DragDelta
import drag.DragEventCollector
import drag.DragGestureNode
import fonts.FontResolver
import fonts.FontWeightValue
import fonts.ResolvedTypeface
import functions.BinaryFunction
import functions.NullaryFunction
import functions.TernaryFunction
import functions.UnaryFunction
import geometry.OffsetValue
import interaction.InteractionSourceHandle
import kotlin.jvm.internal.Lambda
import modifiers.UiModifier
import paragraph.ParagraphFonts
import shared.SharedFunctions
import spans.CustomTypefaceSpan
import tasks.Launcher
import textlayout.ParagraphHolder
import textstyle.TextSpanStyle
import tracking.VelocityTrackerState
import typeface.TypefaceLink
import velocity.VelocityTracking

/** Three-argument lambda; [linenumber] selects which body runs. */
class TextSpanLambda(
    val v: Any?,
    val linenumber: Int,
    val style: Any?
) : Lambda<Any?>(3), TernaryFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (linenumber) {
            0 -> {
                p1 as lIu4e28lii_2
                val composer = p2 as Llu4e281_2
                // The skip path runs only when p3 masked with 0x11 equals 16 and skipping is
                // true; p3 = 16 qualifies, but 17 and 0 do not.
                if (((p3 as Number).toInt() and 0x11) == 16 && (composer as LlLI1).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as LlLI1
                    var remembered = composerImpl.rememberedValue()
                    // ILL_2.Empty marks that nothing is stored yet, so a MenuBuilder is created
                    // and stored only on the first run and reused afterwards.
                    if (remembered === ILL_2.Empty) {
                        remembered = MenuBuilder()
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val builder = remembered as MenuBuilder
                    // The builder survives recompositions, so clearing first stops the previous
                    // run's items from piling up before the captured function is invoked with it.
                    builder.items.clear()
                    (v as Iu4e28Ii_2).invoke(builder)
                    // The captured style serves as the MenuColorScheme, and the change flags
                    // passed are 0.
                    builder.compose(style as MenuColorScheme, composerImpl, 0)
                }
                return UnitValue.INSTANCE
            }
            1 -> {
                val spanStyle = p1 as TextSpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val fontFamily = spanStyle.fontFamily
                val weight = spanStyle.fontWeight
                // Missing style fields fall back to defaults: with no weight, style or synthesis,
                // resolve gets FontWeightValue.DEFAULT, 0 and 1.
                val fontWeight = weight ?: FontWeightValue.DEFAULT
                val fontStyle = spanStyle.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val synthesis = spanStyle.fontSynthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 1
                // Both the font resolver and the chain of resolved typefaces live on the
                // ParagraphFonts of the captured ParagraphHolder.
                val paragraphFonts = (style as ParagraphHolder).paragraph as ParagraphFonts
                val resolved: ResolvedTypeface = (paragraphFonts.fontResolver as FontResolver)
                    .resolve(fontFamily, fontWeight, styleValue, synthesisValue)
                val typeface: Typeface
                if (resolved !is ResolvedTypeface) {
                    // Tracks the still-loading result in front of the previously resolved ones.
                    val link = TypefaceLink(resolved, paragraphFonts.resolvedTypefaces)
                    // New links go at the head, so every earlier entry stays behind the newest
                    // one.
                    paragraphFonts.resolvedTypefaces = link
                    typeface = link.typeface as Typeface
                } else {
                    typeface = resolved.value as Typeface
                }
                // The span covers the range from the second argument to the third.
                val span = CustomTypefaceSpan(typeface, 1)
                (v as Spannable).setSpan(span, start, end, 33)
                return UnitValue.INSTANCE
            }
            2 -> {
                p1 as UiModifier
                val composer = p2 as Llu4e281_2
                (p3 as Number).toInt()
                val composerImpl = composer as LlLI1
                // Every replaceable group opened here is closed by end(false) just before the return,
                // and the two calls must stay paired.
                composerImpl.startReplaceableGroup(-353972293)
                val instance: i1_2 = (v as iIilII1_2).IL1Iii(style as InteractionSourceHandle, composerImpl)
                // The stored iI_2 is replaced whenever changed reports the instance as different,
                // and otherwise is reused across compositions.
                val changed = composerImpl.changed(instance)
                var remembered = composerImpl.rememberedValue()
                if (changed || remembered === ILL_2.Empty) {
                    remembered = iI_2(instance)
                    composerImpl.updateRememberedValue(remembered)
                }
                val node = remembered as iI_2
                composerImpl.end(false)
                // Unlike case 0, the remembered node is returned to the caller instead of
                // UnitValue.
                return node
            }
            3 -> {
                p1 as UiModifier
                val composer = p2 as Llu4e281_2
                (p3 as Number).toInt()
                val composerImpl = composer as LlLI1
                composerImpl.startReplaceableGroup(759876635)
                // Each rememberedValue call reads the next stored slot, so the four remember steps
                // in this case must keep their order, with the derived value from the captured
                // function first.
                var remembered = composerImpl.rememberedValue()
                val empty: iI1iu4e28I_2 = ILL_2.Empty
                if (remembered === empty) {
                    remembered = llu4e28L1ii_2.L11丨丨丨1(v as NullaryFunction)
                    composerImpl.updateRememberedValue(remembered)
                }
                val derived = remembered as u4e28iliu4e28_2
                var rememberedAnimatable = composerImpl.rememberedValue()
                if (rememberedAnimatable === empty) {
                    // The animatable starts at the derived value's offset on its first
                    // composition; later changes to the derived value do not reset it here.
                    val packed = (derived.getValue() as OffsetValue).packedValue
                    val initial = OffsetValue(packed)
                    val converter = LLL_2.ILil
                    val threshold = LLL_2.I1I
                    val visibilityThreshold = OffsetValue(threshold)
                    rememberedAnimatable = Iu4e28L_2(initial, converter, visibilityThreshold, 8)
                    composerImpl.updateRememberedValue(rememberedAnimatable)
                }
                val animatable = rememberedAnimatable as Iu4e28L_2
                val unit = UnitValue.INSTANCE
                val invalid = composerImpl.changedInstance(animatable)
                var rememberedEffect = composerImpl.rememberedValue()
                // The effect is rebuilt when changedInstance reports true for the animatable or no effect is
                // stored yet.
                if (invalid || rememberedEffect === empty) {
                    // The effect holds both the derived value and the animatable.
                    rememberedEffect = lu4e28liiI1_2(derived, animatable, null)
                    composerImpl.updateRememberedValue(rememberedEffect)
                }
                llu4e28L1ii_2.LaunchedEffect(rememberedEffect as BinaryFunction, composerImpl, unit)
                val animationState = animatable.I1I
                // The getter is rebuilt when the animatable's I1I state changes, and the captured
                // function turns it into the modifier this case returns.
                val stateChanged = composerImpl.changed(animationState)
                var rememberedGetter = composerImpl.rememberedValue()
                if (stateChanged || rememberedGetter === empty) {
                    rememberedGetter = androidx.compose.animation.core.iIilII1_2(animationState, 2)
                    composerImpl.updateRememberedValue(rememberedGetter)
                }
                val getter = rememberedGetter as NullaryFunction
                val result = (style as UnaryFunction).invoke(getter) as UiModifier
                composerImpl.end(false)
                return result
            }
            else -> {
                val change = p1 as ILu4e28u4e28l_2
                val previous = p2 as ILu4e28u4e28l_2
                val packed = (p3 as OffsetValue).packedValue
                val node = v as DragGestureNode
                // Changes rejected by canDrag are ignored entirely: no collector starts, nothing
                // is tracked and nothing is sent.
                if ((node.canDrag as UnaryFunction).invoke(change) as Boolean) {
                    // channelActive lets the collector launch only once, and the channel is
                    // created only when none exists, so an existing one is reused.
                    if (!node.channelActive) {
                        if (node.eventChannel == null) {
                            node.eventChannel = SharedFunctions.newChannel(Int.MAX_VALUE, 6, null)
                        }
                        node.channelActive = true
                        Launcher.launch(node.coroutineScope(), null, null, DragEventCollector(node, null), 3)
                    }
                    // The change is recorded for velocity before the delta is sent.
                    VelocityTracking.addChange(style as VelocityTrackerState, change)
                    // The delta is OffsetValue.combine of the previous change's I1I and the packed
                    // offset from the third argument.
                    val delta = OffsetValue.combine(previous.I1I, packed)
                    val channel = node.eventChannel
                    // Sending is skipped when no channel exists.
                    if (channel != null) {
                        channel.trySend(DragDelta(delta))
                    }
                }
                return UnitValue.INSTANCE
            }
        }
    }
}
