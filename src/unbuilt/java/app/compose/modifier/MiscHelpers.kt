/*
 * Stateless top-level helpers that build strings, combine hash codes, run intrinsic measurements
 * and forward calls to other objects. Functions that take a StringBuilder or HashMap change it in
 * place, and several also return the builder's final text. The four measure functions share one
 * path: build an IntrinsicRequest, build constraints, call MeasureBlock.measure with a
 * MeasureContext over the LayoutScope and its layout direction, then keep one half of the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.modifier

import androidx.compose.animation.core.lu4e28Li1LL_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.LlLI1
import androidx.media3.common.ILu4e28u4e28l_2
import androidx.media3.common.Lil_2
import app.codec.Encoder
import app.common.FloatMath
import app.common.MutableProperty
import app.graphics.LayerHandle
import app.model.ItemModel
import app.reference.IntrinsicMeasurable
import app.reference.LayoutScope
import app.reference.MeasureContext
import app.support.Assertions
import app.support.AtomBuffer
import app.text.LongFormatter
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl

fun Encoder.applyTo(buf: AtomBuffer, index: Int) {
    seek(buf, index, 0)
}

/**
 * If first and second are the same key, the second write wins and the map ends up holding
 * secondValue.
 */
fun putPair(firstValue: Int, map: HashMap<String, Int>, first: String, secondValue: Int, second: String) {
    map[first] = firstValue
    map[second] = secondValue
}

/**
 * The state is reset before the seek runs, so the seek always follows a reset.
 */
fun LayerHandle.resetThenSeek(position: Long) {
    state().reset()
    seek(position)
}

/**
 * Throws NullPointerException when prefix is null, with key used as the expression text in the
 * message. The returned builder is new and empty and does not hold prefix.
 */
fun checkedBuilder(prefix: String?, key: String?): StringBuilder {
    Intrinsics.checkNotNullExpressionValue(prefix, key)
    return StringBuilder()
}

/**
 * Any non-null argument, of any type, throws ClassCastException.
 */
fun requireNull(a: Any?) {
    if (a != null) throw ClassCastException()
}

/**
 * Appends in the order header, lines, nl, end, spacer; buildMixed(3, "h", 5, "\n", " ") gives
 * "h3\n5 ".
 */
fun buildMixed(lines: Int, header: String, end: Int, nl: String, spacer: String): StringBuilder =
    StringBuilder(header).append(lines).append(nl).append(end).append(spacer)

fun concat3(a: String, cur: String, tail: String): StringBuilder {
    return StringBuilder(a).append(cur).append(tail)
}

/**
 * The weight is fixed at 1.0, so the require check always passes, and the element is always built
 * with true as its second argument.
 */
fun ItemModel.weightedModifier(): ItemModel {
    require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
    return then(LayoutWeightElement(FloatMath.limit(1.0f, Float.MAX_VALUE), true))
}

fun appendLongAndString(value: Long, builder: StringBuilder, tail: String) {
    builder.append(LongFormatter.format(value))
    builder.append(tail)
}

/**
 * Consumes one element, so an exhausted iterator throws NoSuchElementException here. The
 * ClassCastException is returned, not thrown.
 */
fun castError(li: Iterator<*>): ClassCastException {
    li.next()
    return ClassCastException()
}

fun appendTwo(builder: StringBuilder, first: String, second: String): String {
    return builder.append(first).append(second).toString()
}

/**
 * Across the four measure functions, max requests pass 2 and min requests pass 1 as the request's
 * second argument, and width requests pass 1 and height requests pass 2 as its third. Width
 * variants put the size second in the constraints call and read second() of the result.
 */
fun measureMaxWidth(measure: MeasureBlock, measurable: LayoutScope, edit: IntrinsicMeasurable, width: Int): Int {
    val scope = IntrinsicRequest(edit, 2, 1, 0)
    val constraints = kotlin.collections.Lu4e28lLLL_2.I1I(0, width, 7)
    return measure.measure(
        MeasureContext(measurable, measurable.layoutDirection),
        scope,
        constraints,
    ).second()
}

/**
 * Height variants put the size first in the constraints call and read first() of the result.
 */
fun measureMaxHeight(measure: MeasureBlock, measurable: LayoutScope, edit: IntrinsicMeasurable, height: Int): Int {
    val scope = IntrinsicRequest(edit, 2, 2, 0)
    val constraints = kotlin.collections.Lu4e28lLLL_2.I1I(height, 0, 13)
    return measure.measure(
        MeasureContext(measurable, measurable.layoutDirection),
        scope,
        constraints,
    ).first()
}

fun measureMinWidth(measure: MeasureBlock, measurable: LayoutScope, edit: IntrinsicMeasurable, width: Int): Int {
    val scope = IntrinsicRequest(edit, 1, 1, 0)
    val constraints = kotlin.collections.Lu4e28lLLL_2.I1I(0, width, 7)
    return measure.measure(
        MeasureContext(measurable, measurable.layoutDirection),
        scope,
        constraints,
    ).second()
}

fun measureMinHeight(measure: MeasureBlock, measurable: LayoutScope, edit: IntrinsicMeasurable, height: Int): Int {
    val scope = IntrinsicRequest(edit, 1, 2, 0)
    val constraints = kotlin.collections.Lu4e28lLLL_2.I1I(height, 0, 13)
    return measure.measure(
        MeasureContext(measurable, measurable.layoutDirection),
        scope,
        constraints,
    ).first()
}

/**
 * Uses the float's raw bits, and the product can wrap: code 1, value 1.0f (bits 1065353216) and
 * result 31 give -1333788641.
 */
fun hashFloat(code: Int, value: Float, result: Int): Int =
    (code + value.toBits()) * result

fun appendIntAndStrings(builder: StringBuilder, x: Int, s1: String, s2: String, s3: String) {
    builder.append(x)
    builder.append(s1)
    builder.append(s2)
    builder.append(s3)
}

/**
 * List.hashCode depends on the elements, so equal lists add the same amount.
 */
fun hashList(code: Int, result: Int, strategy: List<*>): Int =
    (code + strategy.hashCode()) * result

fun concatStrings(a: String, b: String): String = a + b

fun appendFour(builder: StringBuilder, a: String, b: String, c: String, d: String) {
    builder.append(a)
    builder.append(b)
    builder.append(c)
    builder.append(d)
}

/**
 * The bound is inclusive, so c equal to the value read from a counts as reached.
 */
fun hasReached(a: lu4e28Li1LL_2, c: Long): Boolean =
    c >= a.I1I()

fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String {
    return builder.append(value).append(suffix).toString()
}

fun dispatchWrapped(disabled: ILu4e28u4e28l_2, handle: Encoder) {
    handle.setTarget(Lil_2(disabled))
}

fun appendBoolChar(builder: StringBuilder, value: Boolean, suffix: Char): String {
    return builder.append(value).append(suffix).toString()
}

/**
 * Both consumer calls run in this order, and runId is passed before state and slot.
 */
fun startGroupWith(runId: Int, consumer: LlLI1, state: Int, slot: CameraSlot) {
    consumer.iI(runId)
    consumer.ILil(state, slot)
}

/**
 * For example, anim 5, start 1, end 2 and animated 3 give (5 - 1) * 2 + 3 = 11.
 */
fun lerpScaled(anim: Float, start: Float, end: Float, animated: Float): Float =
    (anim - start) * end + animated

fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String {
    return builder.append(value).append(suffix).toString()
}

/**
 * The suffix sits between start and count, so formatRange("r", 2, 5, ":") gives "r2:5".
 */
fun formatRange(a: String, start: Int, count: Int, suffix: String): String =
    StringBuilder(a).append(start).append(suffix).append(count).toString()

fun appendIntString(builder: StringBuilder, value: Int, suffix: String): String {
    return builder.append(value).append(suffix).toString()
}

/**
 * The property reference is built from the four arguments, and whatever fallback returns for it
 * becomes the result.
 */
fun createPropertyReference(
    init: Class<*>,
    method: String,
    prop: String,
    result: Int,
    fallback: kotlin.jvm.internal.Llu4e281_2,
): MutableProperty =
    fallback.Ilil(
        MutablePropertyReference1Impl(init, method, prop, result),
    )

/**
 * Message and tag are joined with no separator, and the joined string is passed to the assert
 * call.
 */
fun logMessage(message: String, tag: String) {
    Assertions.assert(
        message + tag,
    )
}
