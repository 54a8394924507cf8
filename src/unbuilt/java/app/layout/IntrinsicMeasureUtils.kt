/*
 * Static helpers for Compose-style layout and text units. The intrinsic measurement helpers wrap
 * one measurable, or a list of them, as intrinsic requests. They pass those to a relationship node
 * with fixed constraints and read back a single dimension. The sp and px helpers convert between
 * packed text units and pixels, using the density's fontScale and, from 1.03 upward, a HexTables
 * lookup. The remaining helpers concatenate strings, combine hashes or item models, resolve
 * foreground styles and cast callback results, and share no state.
 */
package app.layout

import intrinsic.IntrinsicSizeModifier
import intrinsic.MeasureScope
import callbacks.ActionCallback
import consumers.BuilderSink
import fontscale.HexTables
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import com.google.common.collect.ImmutableList
import java.util.ArrayList
import kotlin.collections.Lu4e28lLLL_2
import kotlin.jvm.internal.Iu4e28iL
import okio.Path
import layoutnode.IntrinsicRequest
import layoutnode.IntrinsicNode
import layoutnode.IntrinsicListNode
import layoutnode.IntrinsicScope
import layoutnode.Measurable
import layoutnode.LayoutContext
import units.DensityScope
import units.UnitType
import units.UnitValue
import dimension.DimensionUnpacker
import diagnostics.Reporter
import foreground.BrushForeground
import foreground.ForegroundFallback
import foreground.ForegroundStyle
import geometry.SizePacker
import hashing.HashSource
import model.EmptyItemModel
import model.ItemElement
import model.ItemModel
import model.ItemModelCombined
import parsing.ChunkParser
import parsing.ParseOptions
import parsing.ParsedResult
import qualifiers.ScopeQualifier
import textunit.TextUnitPacker

// Static helpers for intrinsic measurement, density and text unit conversion, and string building

object IntrinsicMeasureUtils {
    @JvmStatic
    fun readImmutableBytes(parser: ChunkParser, bytes: ByteArray, length: Int): ParsedResult {
        // The builder stays open while the parser runs, and build() is called only after parse
        // returns, so the result holds every item emitted for bytes 0 until length, in order.
        val builder = ImmutableList.builder<Any>()
        val options = ParseOptions.DEFAULT
        // Each parsed item is collected into the builder
        parser.parse(bytes, 0, length, options, BuilderSink(builder, 28))
        return ParsedResult(builder.build())
    }

    @JvmStatic
    fun concatStrings(l: String, r: String): String = StringBuilder(l).append(r).toString()
    @JvmStatic
    fun concatIntToString(n: Int, prefix: String): String = StringBuilder(prefix).append(n).toString()
    @JvmStatic
    fun spPackedToPx(packedSp: Long, density: DensityScope): Float {
        val unitType = UnitValue.unitOf(packedSp)
        // 0x100000000L is the Sp unit type
        if (!UnitType.matches(unitType, 0x100000000L)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        val scaleTable = HexTables.TABLE
        val fontScale = density.fontScale
        // The negated test also sends a NaN fontScale to the linear branch. For example, fontScale
        // 1.0 and 14 sp give 14 px.
        if (!(fontScale >= 1.03f)) {
            return fontScale * UnitValue.valueOf(packedSp)
        }
        val hex = HexTables.lookup(fontScale)
        val base = UnitValue.valueOf(packedSp)
        // When no table entry exists for this fontScale, this falls back to the same linear
        // scaling as small scales.
        return if (hex != null) hex.toScaled(base) else fontScale * base
    }
    @JvmStatic
    fun concatPath(path: Path, prefix: String): String = StringBuilder(prefix).append(path).toString()

    @JvmStatic
    fun measureIntrinsicHeightA(
        relationshipNode: IntrinsicNode,
        measureScope: MeasureScope,
        measurable: Measurable,
        maxWidth: Int,
    ): Int {
        // The third argument is 2 in both height helpers and 1 in both width helpers, matching the
        // dimension returned. The second argument is 2 in the A helpers and 1 in the B helpers.
        val intrinsic = IntrinsicSizeModifier(
            measurable,
            2,
            2,
            1,
        )
        // Height helpers build constraints from maxWidth with 13, and width helpers build them
        // from maxHeight with 7. Changing one pair without the other makes them inconsistent.
        val constraints = Lu4e28lLLL_2.I1I(maxWidth, 0, 13)

        val size = relationshipNode.measure(
            LayoutContext(measureScope, measureScope.layoutDirection),
            intrinsic,
            constraints,
        )

        return size.height()
    }
    @JvmStatic
    fun maxIntrinsicWidthOfList(
        relationshipNode: IntrinsicListNode,
        measureScope: IntrinsicScope,
        measurables: List<Measurable>,
        maxHeight: Int,
    ): Int {
        // Presized to the input size. An empty list still reaches measure, with no requests.
        val entries = ArrayList<IntrinsicRequest>(measurables.size)
        for (measurable in measurables) {
            entries.add(IntrinsicRequest(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width))
        }
        val constraints = Lu4e28lLLL_2.I1I(0, maxHeight, 7)

        val size = relationshipNode.measure(
            LayoutContext(measureScope, measureScope.layoutDirection),
            entries,
            constraints,
        )

        return size.width()
    }
    @JvmStatic
    fun measureIntrinsicWidthB(
        relationshipNode: IntrinsicNode,
        measureScope: MeasureScope,
        measurable: Measurable,
        maxHeight: Int,
    ): Int {
        // Same shape as measureIntrinsicWidthA except for the second argument, which is 1 here.
        val intrinsic = IntrinsicSizeModifier(
            measurable,
            1,
            1,
            1,
        )
        val constraints = Lu4e28lLLL_2.I1I(0, maxHeight, 7)

        val size = relationshipNode.measure(
            LayoutContext(measureScope, measureScope.layoutDirection),
            intrinsic,
            constraints,
        )

        return size.width()
    }
    @JvmStatic
    fun toIntClamped(density: DensityScope, value: Float): Int {
        val px = density.toPx(value)
        // An infinite px value of either sign maps to Int.MAX_VALUE. Finite values round half up,
        // so 2.5 gives 3 and -2.5 gives -2.
        if (java.lang.Float.isInfinite(px)) {
            return Int.MAX_VALUE
        }
        return Math.round(px)
    }
    @JvmStatic
    fun maxIntrinsicHeightOfList(
        relationshipNode: IntrinsicListNode,
        measureScope: IntrinsicScope,
        measurables: List<Measurable>,
        maxWidth: Int,
    ): Int {
        val entries = ArrayList<IntrinsicRequest>(measurables.size)
        for (measurable in measurables) {
            entries.add(IntrinsicRequest(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height))
        }
        val constraints = Lu4e28lLLL_2.I1I(maxWidth, 0, 13)

        val size = relationshipNode.measure(
            LayoutContext(measureScope, measureScope.layoutDirection),
            entries,
            constraints,
        )

        return size.height()
    }
    @JvmStatic
    fun measureIntrinsicHeightB(
        relationshipNode: IntrinsicNode,
        measureScope: MeasureScope,
        measurable: Measurable,
        maxWidth: Int,
    ): Int {
        val intrinsic = IntrinsicSizeModifier(
            measurable,
            1,
            2,
            1,
        )
        val constraints = Lu4e28lLLL_2.I1I(maxWidth, 0, 13)

        val size = relationshipNode.measure(
            LayoutContext(measureScope, measureScope.layoutDirection),
            intrinsic,
            constraints,
        )

        return size.height()
    }
    // Merges the second style over the first; a NaN value of the second falls back to the first style
    @JvmStatic
    fun mergeBrush(
        brush: ForegroundStyle,
        shader: ForegroundStyle,
    ): ForegroundStyle {
        val shaderModel = shader is BrushForeground
        val brushModel = brush is BrushForeground
        // When both are BrushForeground, the result takes the value from shader unless it is NaN.
        // When only shader is one, shader wins. When neither is, shader.orElse picks with a
        // fallback built from brush. When only brush is one, brush is returned.
        return when {
            shaderModel && brushModel -> {
                val brushValue = shader as BrushForeground
                val shaderValue = shader as BrushForeground
                val fallback = ForegroundFallback(brush, 0)
                val value = shaderValue.value
                // The fallback result is read as a Number, so any numeric type it returns is
                // accepted and narrowed to Float.
                val resolved = if (value.isNaN()) (fallback.invoke() as Number).toFloat() else value
                BrushForeground(brushValue.shader, resolved)
            }
            shaderModel && !brushModel -> shader
            !shaderModel && !brushModel -> shader.orElse(ForegroundFallback(brush, 1))
            else -> brush
        }
    }
    @JvmStatic
    fun invokeBooleanBlock(receiver: ItemElement, block: ActionCallback): Boolean {
        // A result that is not a Boolean makes this cast throw instead of returning false.
        return block.invoke(receiver) as Boolean
    }
    @JvmStatic
    fun hashCombineWithString(acc: Int, mult: Int, str: String): Int = (acc + str.hashCode()) * mult
    @JvmStatic
    fun hashCombineWithObject(acc: Int, mult: Int, obj: HashSource): Int = (acc + obj.hashCode()) * mult

    @JvmStatic
    fun unsupportedScopeOperation(
        scope: org.koin.core.scope.IL1Iii_2?,
        scopeName: String?,
        qualifier: ScopeQualifier?,
        qualifierName: String?,
    ) {
        // Both pairs are checked before the throw. If these calls return, the method still throws
        // NullPointerException, so it never completes normally.
        Iu4e28iL.l丨Li1LL(scope, scopeName)
        Iu4e28iL.l丨Li1LL(qualifier, qualifierName)
        Iu4e28iL.ILL()
        throw NullPointerException()
    }

    @JvmStatic
    fun measureIntrinsicWidthA(
        relationshipNode: IntrinsicNode,
        measureScope: MeasureScope,
        measurable: Measurable,
        maxHeight: Int,
    ): Int {
        // Third argument 1 selects the width result read below, as in measureIntrinsicWidthB. The
        // second argument 2 is what separates the A variant.
        val intrinsic = IntrinsicSizeModifier(
            measurable,
            2,
            1,
            1,
        )
        val constraints = Lu4e28lLLL_2.I1I(0, maxHeight, 7)

        val size = relationshipNode.measure(
            LayoutContext(measureScope, measureScope.layoutDirection),
            intrinsic,
            constraints,
        )

        return size.width()
    }
    @JvmStatic
    fun minIntrinsicHeightOfList(
        relationshipNode: IntrinsicListNode,
        measureScope: IntrinsicScope,
        measurables: List<Measurable>,
        maxWidth: Int,
    ): Int {
        // Each request asks for the minimum height of one measurable, and all of them share the
        // maxWidth constraint built below.
        val entries = ArrayList<IntrinsicRequest>(measurables.size)
        for (measurable in measurables) {
            entries.add(IntrinsicRequest(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height))
        }
        val constraints = Lu4e28lLLL_2.I1I(maxWidth, 0, 13)

        val size = relationshipNode.measure(
            LayoutContext(measureScope, measureScope.layoutDirection),
            entries,
            constraints,
        )

        return size.height()
    }
    @JvmStatic
    fun mapPackedOffset(packedOffset: Long, density: DensityScope): Long {
        // The sentinel value is passed through unchanged
        if (packedOffset == 9205357640488583168L) {
            return 9205357640488583168L
        }
        // Both halves are converted to dp separately and then repacked, so x and y keep their
        // positions in the result.
        val offsetX = DimensionUnpacker.widthOf(packedOffset)
        val offsetY = DimensionUnpacker.heightOf(packedOffset)
        return kotlin.coroutines.intrinsics.IL1Iii_2.ILil(density.toDp(offsetX), density.toDp(offsetY))
    }
    @JvmStatic
    fun transformPackedPixels(packedValue: Long, density: DensityScope): Long {
        // The sentinel value is passed through unchanged
        if (packedValue == 9205357640488583168L) {
            return 9205357640488583168L
        }
        // The high 32 bits hold the width's float bits and the low 32 bits hold the height's. Each
        // is converted with toPx before SizePacker packs them again.
        val widthPx = Float.fromBits((packedValue shr 32).toInt())
        val heightPx = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())
        return SizePacker.pack(density.toPx(widthPx), density.toPx(heightPx))
    }
    @JvmStatic
    fun combineModifiers(model: ItemModel, other: ItemModel): ItemModel =
        if (other !== EmptyItemModel.INSTANCE) ItemModelCombined(model, other) else model
    @JvmStatic
    fun invokeBooleanCheck(receiver: ItemElement, block: ActionCallback): Boolean {
        // Identical to invokeBooleanBlock: the callback result must be a Boolean or the cast
        // throws.
        return block.invoke(receiver) as Boolean
    }
    @JvmStatic
    fun spToPx(packedValue: Long, density: DensityScope): Float {
        val unitType = UnitValue.unitOf(packedValue)
        if (!UnitType.matches(unitType, 0x100000000L)) {
            throw IllegalStateException("Only Sp can convert to Px")
        }
        // Unlike spPackedToPx, this goes through density.spToDp and toPx and never consults
        // HexTables.
        return density.toPx(density.spToDp(packedValue))
    }
    @JvmStatic
    fun logIllegalState(stateCode: Int, prefix: String) {
        // The message is prefix followed by the code, so ("state ", 3) reports "state 3".
        Reporter.report(StringBuilder(prefix).append(stateCode).toString())
    }
    @JvmStatic
    fun appendClassName(receiver: kotlin.jvm.internal.Llu4e281_2, clazz: Class<*>, sb: StringBuilder): String {
        // This appends to the caller's builder, so the returned string includes whatever sb
        // already held.
        sb.append(receiver.ILil(clazz))
        return sb.toString()
    }
    @JvmStatic
    fun peekFromEnd(offset: Int, list: ArrayList<*>): Any? {
        // An offset of 1 returns the last element. An offset of 0, or one larger than the size,
        // throws IndexOutOfBoundsException.
        return list[list.size - offset]
    }
    @JvmStatic
    fun pxToSp(receiver: DensityScope, value: Float): Long {
        val scaleTable = HexTables.TABLE
        val fontScale = receiver.fontScale
        // 0x100000000L packs the result as Sp
        return if (!(fontScale >= 1.03f)) {
            TextUnitPacker.pack(0x100000000L, value / fontScale)
        } else {
            val hex = HexTables.lookup(receiver.fontScale)
            // When the lookup returns null, the value is divided by fontScale, as for small
            // scales.
            val computed = hex?.fromScaled(value) ?: (value / fontScale)
            TextUnitPacker.pack(0x100000000L, computed)
        }
    }
    @JvmStatic
    fun minIntrinsicWidthOfList(
        relationshipNode: IntrinsicListNode,
        measureScope: IntrinsicScope,
        measurables: List<Measurable>,
        maxHeight: Int,
    ): Int {
        val entries = ArrayList<IntrinsicRequest>(measurables.size)
        for (measurable in measurables) {
            // Each request asks for the minimum width of one measurable, and all of them share the
            // maxHeight constraint built below.
            entries.add(IntrinsicRequest(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width))
        }
        val constraints = Lu4e28lLLL_2.I1I(0, maxHeight, 7)

        val size = relationshipNode.measure(
            LayoutContext(measureScope, measureScope.layoutDirection),
            entries,
            constraints,
        )

        // Only the width of the measured size is returned. The height set by the constraints is
        // ignored.
        return size.width()
    }
}
