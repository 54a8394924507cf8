/*
 * Holds an abstract contract for curve-style value computation and view-state hooks, plus a
 * companion of static helpers that Java can call. createSpline picks a ReaderHelper subclass from
 * the point count and a solver code. The other helpers cover several areas: reading Kotlin class
 * metadata through reflection, ASCII case handling, encoded duration values, lazy factories,
 * coroutine waits on lifecycle or producer close, chapter-list assembly, and API-level fallbacks
 * for edge effects and layout suppression. buildChapterList builds the mixed list of navigation
 * items and pages that updateNavLoading later edits in place. The only mutable shared state is
 * canSuppressLayout, which only suppressLayout changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reader.util

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import androidx.activity.l1IIi1u4e28_2
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.lIiu4e28I_2
import androidx.compose.ui.input.pointer.ILu4e28u4e28l_2
import androidx.compose.ui.input.pointer.iIu4e28LLL1_2
import androidx.compose.ui.input.pointer.u4e28u4e28u4e281u4e28_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.iIu4e28Liu4e28lI_2
import app.checks.DescriptorChecks
import app.curve.ConstantCurveFit
import app.curve.LinearCurveFit
import app.curve.MonotonicCurveFit
import app.di.ext.ClassNames
import app.di.qualifier.Qualifier
import app.di.qualifier.TextQualifier
import app.lazy.PublicationLazy
import app.lazy.SynchronizedLazy
import app.lazy.UninitializedValue
import app.lifecycle.StartedObserver
import app.reader.config.ReaderConfig
import app.reader.config.ReaderOptions
import app.reader.model.ChapterNavItem
import app.reader.model.ReaderContent
import app.reflect.ReflectUtils
import app.reflect.TypeImpl
import app.reflect.annotations.AnnotationArguments
import app.reflect.builtins.SupportedClasses
import app.reflect.classid.ReflectClassIds
import app.reflect.descriptors.ClassDescriptor
import app.reflect.header.ClassHeader
import app.reflect.header.ClassHeaderReader
import app.reflect.header.HeaderArgumentVisitor
import app.reflect.ir.SerializedIrVisitor
import app.reflect.metadata.BitDecoder
import app.reflect.metadata.MetadataVersion
import app.reflect.names.MetadataNames
import app.reflect.resolve.DescriptorUtils
import app.reflect.runtime.ReflectedKotlinClass
import app.reflect.visitor.AnnotationArgumentVisitor
import app.support.KotlinInternals
import app.ui.consent.ConsentActions
import app.ui.consent.ConsentBody
import app.ui.layout.AlignmentLine
import app.ui.layout.HorizontalAlignmentLine
import app.ui.model.ConsentHeader
import app.ui.node.LayoutPlaceable
import app.view.ViewGroupSupport
import app.viewmodel.extras.ViewModelExtras
import app.viewmodel.provider.ViewModelStoreProvider
import com.mivatia.base.ui.viewmodel.mvi.MviCollector
import com.mivatia.base.ui.viewmodel.mvi.MviIntent
import com.mivatia.base.ui.viewmodel.mvi.MviViewModel
import com.mivatia.pastemanga.R
import kotlin.LazyThreadSafetyMode
import kotlin.Pair
import kotlin.UnsafeLazyImpl
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader
import kotlin.time.DurationUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.ArrayList

/**
 * Subclasses supply the position-based computations and view hooks. createSpline returns
 * MonotonicCurveFit, ConstantCurveFit and LinearCurveFit instances through this type.
 */
abstract class ReaderHelper {

    /**
     * The open members here default to a no-op or to false, so a subclass overrides only what it
     * supports.
     */
    open fun setDirty(value: Boolean) { }

    open fun isReady(): Boolean {
        return false
    }

    open fun resetState() { }

    open fun hasSelection(): Boolean {
        return false
    }

    /**
     * The position-based members return Unit and take the array to fill, so the caller owns the
     * output buffer and can reuse it.
     */
    abstract fun computeFloats(position: Double, output: FloatArray)

    abstract fun computePath(position: Double, output: DoubleArray)

    abstract fun invalidateLayout()

    abstract fun applyTypeface(typeface: Typeface, value: Boolean)

    abstract fun applyTransformation(method: TransformationMethod?): TransformationMethod?

    abstract fun applyInputFilters(filters: Array<InputFilter>?): Array<InputFilter>?

    abstract fun setMaxLines(value: Int)

    abstract fun setEnabledFlag(enabled: Boolean)

    abstract fun setSelectedIndex(index: Int)

    abstract fun setAutoPlay(enabled: Boolean)

    abstract fun clearSelection()

    abstract fun getValues(): DoubleArray?

    abstract fun fillValues(position: Double, output: DoubleArray)

    abstract fun canScroll(): Boolean

    abstract fun isAnimating(): Boolean

    abstract fun mapValue(value: Double): Double

    abstract fun setVisibleState(visible: Boolean)

    abstract fun updateLayout()

    abstract fun computeScale(value: Double): Double

    abstract fun setMode(mode: Int)

    companion object {
        /** 隐藏的 suppressLayout 调用失败后不再尝试。 */
        @JvmField
        var canSuppressLayout = true

        /**
         * 创建一个配置
         *
         * @param changeOptions 配置修改回调
         */
        @JvmStatic
        fun createConfig(changeOptions: ReaderConfig.() -> Unit): ReaderOptions {
            val config = ReaderConfig()
            config.changeOptions()
            // The flag is set after the callback runs, so the returned options are marked
            // configured even if the callback cleared it.
            config.configured = true
            return ReaderOptions(config)
        }

        /**
         * 获取给定 [function] 的 [Method]，如果没有，则为 `null`。
         */
        @JvmStatic
        fun getJavaMethod(function: KFunction<*>): Method? {
            // A function that ReflectUtils cannot treat as a callable gives null right away.
            val callable = ReflectUtils.asCallable(function) ?: return null
            val caller = callable.caller
            val member = caller?.member
            // If the caller or its member is missing, or the member is a constructor or field
            // rather than a Method, the safe cast gives null instead of throwing.
            return member as? Method
        }

        /**
         * 计算给定对齐线的位置，无法计算时返回 [Int.MIN_VALUE]。
         */
        @JvmStatic
        fun calculateAlignmentLine(
            node: LayoutPlaceable,
            alignmentLine: AlignmentLine
        ): Int {
            val childElement = node.child ?:
                kotlin.text.iIi1_2.LI丨丨l丨l("Child of $node cannot be null when calculating alignment line")

            // A value already in the measure result's alignment map is used directly. A key mapped
            // to null gives Int.MIN_VALUE.
            val containsKey = node.measureResult.alignmentLines.containsKey(alignmentLine)
            var retVal = if (containsKey) {
                node.measureResult.alignmentLines[alignmentLine] as Int? ?: Int.MIN_VALUE
            } else {
                // Otherwise the child is asked. Its result is relative to the child, so it must be
                // shifted by the child's position.
                val rawLinePos = childElement.calculateAlignmentLine(alignmentLine)
                if (rawLinePos != Int.MIN_VALUE) {
                    // 仅为对齐重新放置子节点，再按子节点位置换算对齐线。
                    childElement.isShallowPlacing = true
                    // Both flags are set only for the replace() call and cleared right after it,
                    // so later normal placement is not treated as alignment-only placement.
                    node.isPlacingForAlignment = true
                    node.replace()
                    childElement.isShallowPlacing = false
                    node.isPlacingForAlignment = false

                    // position packs two Ints into a Long. A horizontal line adds the low 32 bits,
                    // and any other line adds the high 32 bits. For example, with high half 10,
                    // low half 20 and a raw value of 5, a horizontal line gives 25 and a vertical
                    // one gives 15.
                    rawLinePos + if (alignmentLine is HorizontalAlignmentLine) (childElement.position and 0xFFFFFFFFL).toInt() else (childElement.position shr 32).toInt()
                } else {
                    Int.MIN_VALUE
                }
            }
            return retVal
        }

        /**
         * 拉动边缘效果。API 31 及以上返回实际消耗的拉动距离，否则返回 [deltaDistance]。
         */
        @JvmStatic
        fun pullEdgeEffect(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31 the distance comes back from the platform call.
            return if(Build.VERSION.SDK_INT >= 31){
                androidx.core.widget.lu4e28Li1LL_2.I1I(effect, deltaDistance, displacement)
            }else{
                androidx.core.widget.Ilil_2.IL1Iii(effect, deltaDistance, displacement)
                // Below API 31 the pull is still applied, but the whole deltaDistance is reported
                // as consumed.
                deltaDistance
            }
        }

        /**
         * 由 [Scaffold] 组成的确认页面，底部栏放置接受与拒绝按钮。
         *
         * @param headingText 标题文字。
         * @param subtitleText 副标题文字。
         * @param acceptText 接受按钮文字。
         * @param onAcceptClick 接受按钮点击的回调。
         * @param rejectText 拒绝按钮文字。
         * @param onRejectClick 拒绝按钮点击的回调。
         */
        @Composable
        @JvmStatic
        fun ConsentDialog(
            header: ConsentHeader,
            headingText: String,
            subtitleText: String,
            acceptText: String,
            onAcceptClick: () -> Unit,
            rejectText: String,
            onRejectClick: () -> Unit,
            content: @Composable () -> Unit,
        ) {
            // The accept and reject row sits in the Scaffold bottom bar, and the header, texts and
            // caller content go in the body slot.
            Scaffold(
                bottomBar = { ConsentActions(onAcceptClick, onRejectClick, acceptText, rejectText) },
            ) {
                ConsentBody(header, headingText, subtitleText, content)
            }
        }

        /**
         * 通过反射读取 [klass] 上的 [kotlin.Metadata] 注解属性。
         *
         * 当注解属性的解析失败时，返回 `null`。
         */
        @JvmStatic
        fun readClassMetadata(klass: Class<*>): ReflectedKotlinClass? {
            // One reader collects header fields from every annotation on the class. The header is
            // built after the loop from whatever it has gathered.
            val visitor = ClassHeaderReader()
            for (annotation in klass.declaredAnnotations) {
                val annotationClass = annotation.annotationClass.java
                val classId = ReflectClassIds.classIdOf(annotationClass)
                val fqName = classId.asSingleFqName()
                // Arguments of the Metadata annotation and of the serialized-IR annotation are fed
                // to separate visitors. Each call passes its own fixed integer argument.
                val argumentVisitor: AnnotationArgumentVisitor? = if (fqName == MetadataNames.METADATA) {
                    HeaderArgumentVisitor(visitor, 0)
                } else if (fqName == MetadataNames.SERIALIZED_IR) {
                    SerializedIrVisitor(visitor, 22)
                } else if (!ClassHeaderReader.skipLegacyAnnotations && visitor.headerKind == null) {
                    val kind = ClassHeaderReader.headerKinds[classId]
                    if (kind != null) {
                        visitor.headerKind = kind
                        HeaderArgumentVisitor(visitor, 1)
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Annotations that match none of the cases are skipped without reading their
                // arguments.
                if (argumentVisitor != null) {
                    AnnotationArguments.process(argumentVisitor, annotation, annotationClass)
                }
            }
            val currentVersion = MetadataVersion.INSTANCE
            val header = run {
                val versionArray = visitor.metadataVersion
                // Without both a kind and a version array, the class has no usable header, and the
                // method returns null.
                if (visitor.headerKind == null || versionArray == null) {
                    return@run null
                }
                // Bit value 8 of extraInt becomes the boolean flag of the version object.
                val version = MetadataVersion(versionArray, (visitor.extraInt and 8) != 0)
                // An incompatible version still yields a header: its data is moved into
                // incompatibleData and data is cleared.
                if (!version.isCompatibleWith(currentVersion)) {
                    // 版本不兼容时数据另行保存
                    visitor.incompatibleData = visitor.data
                    visitor.data = null
                } else {
                    val kind = visitor.headerKind
                    // For a compatible version, these three kinds need data, or the method returns
                    // null. Other kinds may have no data.
                    if ((kind == KotlinClassHeader.Kind.CLASS || kind == KotlinClassHeader.Kind.FILE_FACADE
                                || kind == KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) && visitor.data == null
                    ) {
                        return@run null
                    }
                }
                val serializedIr = visitor.serializedIr
                if (serializedIr != null) {
                    BitDecoder.decodeBytes(serializedIr)
                }
                // The header is built from the fields the visitors filled. The version comes from
                // the check above.
                ClassHeader(
                    visitor.headerKind,
                    version,
                    visitor.data,
                    visitor.incompatibleData,
                    visitor.strings,
                    visitor.extraString,
                    visitor.extraInt
                )
            }
            if (header == null) {
                return null
            }
            // The returned wrapper pairs the original Class with the parsed header.
            return ReflectedKotlinClass(klass, header)
        }

        /**
         * 挂起，直到某个事件满足标志位检查且其中所有指针都已按下、未被消费，然后返回第一个指针变化。
         */
        @JvmStatic
        suspend fun awaitPressedChange(
            scope: u4e28u4e28u4e281u4e28_2,
        ): Any? {
            // The loop leaves only through the return below. Events that do not qualify are
            // dropped, and the next one is awaited.
            while (true) {
                val event = lIiu4e28I_2.L丨1丨1丨I(scope) as iIu4e28LLL1_2
                // An event whose flag field shares no bit with 0x42 is ignored.
                if ((event.I1I and 0x42) != 0) {
                    val changes = event.IL1Iii as List<*>
                    var allPressed = true
                    for (index in 0 until changes.size) {
                        val pointer = changes[index] as ILu4e28u4e28l_2
                        // One pointer that fails any of the three checks rules out the whole
                        // event. The scan stops at that pointer.
                        if (pointer.ILil() || pointer.I丨iL || !pointer.I丨L) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        return changes[0]
                    }
                }
            }
        }

        /**
         * Compares two strings, ignoring the case of ASCII letters.
         */
        @JvmStatic
        fun equalsIgnoreCaseAscii(charSequence: String, other: String): Boolean {
            val length = charSequence.length
            // Identical references match without a scan. Unequal lengths never match.
            if (charSequence === other) return true
            if (length != other.length) return false
            for (i in 0 until length) {
                val c1 = charSequence[i]
                val c2 = other[i]
                if (c1 != c2) {
                    // OR with 0x20 maps upper-case ASCII letters onto lower case, and the
                    // subtraction puts 'a'..'z' at 0..25. For example, 'A' (0x41) and 'a' (0x61)
                    // both become 0.
                    val lowerCase1 = ((c1.code or 0x20) - 'a'.code).toChar()
                    val lowerCase2 = ((c2.code or 0x20) - 'a'.code).toChar()
                    // A folded value of 26 or more means the characters differ and at least one is
                    // not a letter. For example, '@' (0x40) folds to 0x60 minus 'a', which wraps
                    // to 0xFFFF, so '@' and '`' stay unequal even though they differ only by bit
                    // 0x20.
                    if (lowerCase1 >= '\u001a' || lowerCase1 != lowerCase2) {
                        return false
                    }
                }
            }

            return true
        }

        /**
         * 挂起，直到 [lifecycle] 至少处于 STARTED 状态；结束时移除注册的观察者。
         */
        @JvmStatic
        suspend fun awaitStarted(lifecycle: Lifecycle) {
            // Nothing is registered if the lifecycle is already at STARTED or beyond.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return
            }
            // The observer is kept outside the suspend block so the finally clause can remove it.
            // Removal happens on normal resume and also on cancellation.
            var observer: StartedObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startedObserver = StartedObserver(continuation)
                    observer = startedObserver
                    lifecycle.addObserver(startedObserver)
                }
            } finally {
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        /**
         * Converts all ASCII upper-case letters in this [String] to their lower-case counterparts.
         */
        @JvmStatic
        fun toLowerAscii(charSequence: String): String {
            val length = charSequence.length

            // The first scan finds the first upper-case letter. Characters before it are known not
            // to change.
            var firstUpper = -1
            loop@for (i in 0 until length) {
                when (charSequence[i]) {
                    in 'A'..'Z' -> {
                        firstUpper = i
                        break@loop
                    }
                    else -> continue@loop
                }
            }

            if (firstUpper == -1) {
                // this string contains no upper case characters and can be returned as is
                return charSequence
            }

            // A copy is made only when something changes. Otherwise the same instance comes back.
            val chars = charSequence.toCharArray()
            for (index in firstUpper until length) {
                val ch = chars[index]
                if (ch in 'A'..'Z') {
                    // XOR with 0x20 flips the case bit. For example, 'A' (0x41) becomes 'a'
                    // (0x61).
                    chars[index] = ch.code.xor(0x20).toChar()
                }
            }

            return String(chars)
        }

        @JvmStatic
        fun <T> synchronizedLazy(initializer: () -> T): SynchronizedLazy<T> {
            return SynchronizedLazy(initializer)
        }

        /**
         * 等待生产者关闭，之后总会调用 [block]。
         */
        @JvmStatic
        suspend fun awaitClose2(scope: ProducerScope<*>, block: () -> Unit) {
            // The producer's coroutine is its own Job. Calling from any other coroutine fails this
            // check with IllegalStateException.
            check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
            try {
                // invokeOnClose accepts a single handler per channel, so a second registration on
                // the same scope throws. The handler resumes this coroutine when the channel
                // closes.
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                // block also runs when the wait is cancelled, because it sits in finally.
                block()
            }
        }

        @JvmStatic
        inline fun checkOverflow(isOk: Boolean, case: String, a: Long, b: Long) {
            // For example, case "plus" with 1 and 2 throws "overflow: plus(1, 2)".
            if (!isOk) {
                throw ArithmeticException("overflow: $case($a, $b)")
            }
        }

        @JvmStatic
        fun indexKey(clazz: KClass<*>, qualifier: Qualifier?, scopeQualifier: TextQualifier): String {
            // A null qualifier leaves the middle part empty. A non-null qualifier that is not a
            // TextQualifier throws ClassCastException. For example, class name "a.B" and qualifier
            // "q" give "a.B:q:" followed by the scope qualifier's string form.
            val qualifierValue = if (qualifier != null) (qualifier as TextQualifier).value else ""
            return "${ClassNames.fullName(clazz)}:$qualifierValue:$scopeQualifier"
        }

        /**
         * 更新列表首项（[atEnd] 为 `true` 时为末项）中的章节导航项文字与加载状态。
         * 列表为空时返回 `null`。
         */
        @JvmStatic
        fun updateNavLoading(list: ArrayList<Any?>, atEnd: Boolean?, reversed: Boolean): List<Any?>? {
            if (list.isEmpty()) {
                return null
            }
            // A null atEnd is handled like false, so the first element is updated.
            if (atEnd == true) {
                val last = list.last()
                // Only a ChapterNavItem is replaced, and it is replaced through copy. Any other
                // element at that end leaves the list unchanged.
                if (last is ChapterNavItem) {
                    list.removeLast()
                    list.add(
                        if (reversed) last.copy(topText = null, loading = false)
                        else last.copy(bottomText = null, loading = true)
                    )
                }
            } else {
                val first = list.first()
                if (first is ChapterNavItem) {
                    list.removeFirst()
                    list.add(
                        0,
                        if (reversed) first.copy(bottomText = null, loading = true)
                        else first.copy(topText = null, loading = false)
                    )
                }
            }
            // The same list instance is changed and returned. No copy is made.
            return list
        }

        @JvmStatic
        fun View.setBackPressedDispatcherOwner(owner: l1IIi1u4e28_2) {
            // The owner is stored under the view-tree back-pressed dispatcher tag id, so a lookup
            // of that tag on this view finds it.
            setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, owner)
        }

        @JvmStatic
        inline fun <T> joinToString(list: List<T>, separator: String): String {
                val buffer = StringBuilder()
                buffer.append("")
                var count = 0
                val elements = list
                for (index in 0 until elements.size) {
                    val element = elements[index]
                    // A separator goes before every element after the first. For example,
                    // ["a","b","c"] with "," gives "a,b,c", and an empty list gives "".
                    if (++count > 1) {
                        buffer.append(separator)
                    }

                    val text = element

                    // CharSequence and Char elements are appended directly. Anything else,
                    // including null, goes through toString(), so a null element appears as
                    // "null".
                    when {
                        text is CharSequence -> {
                            buffer.append(text)
                        }

                        text is Char -> {
                            buffer.append(text)
                        }

                        else -> {
                            buffer.append(text.toString())
                        }
                    }
                }

                buffer.append("")
                return buffer.toString()
            }

        @JvmStatic
        fun sendIntent(viewModel: MviViewModel<*, *, *>, intent: MviIntent, collector: MviCollector) {
            viewModel.output(intent,
                Lifecycle.State.STARTED, collector)
        }

        /**
         * 工厂函数。
         */
        @JvmStatic
        fun createSpline(
            solverType: Int,
            values: DoubleArray,
            timePoints: Array<DoubleArray>
        ): ReaderHelper {
            // A single value always gives the constant curve, whatever solverType says.
            val type = if (values.size == 1)
                2 // 只有一个点时使用常量曲线
            else solverType

            return when (type) {
                // Code 0 selects the monotonic fit and code 2 the constant fit. Any other code
                // falls through to the linear fit.
                0 -> MonotonicCurveFit(values, timePoints)
                2 -> {
                    val curveFit = ConstantCurveFit()
                    // The constant fit keeps only the first entry of values and the first row of
                    // timePoints.
                    curveFit.time = values[0]
                    curveFit.value = timePoints[0]
                    curveFit
                }

                else -> {
                    val curveFit = LinearCurveFit()
                    // The width of the first row fixes the slope buffer size, so timePoints must
                    // have at least one row.
                    val numParam = timePoints[0].size
                    curveFit.slopeTemp = DoubleArray(numParam)
                    // values becomes the time axis, and each row of timePoints supplies the values
                    // for the matching time.
                    curveFit.time = values
                    curveFit.y = timePoints
                    if (numParam > 2) {
                        // 遍历第一列，算出的距离没有被保存
                        var last = 0.0
                        for (len in values.indices) {
                            val now = timePoints[len][0]
                            if (len > 0) {
                                Math.hypot(now - last, now - last)
                            }
                            last = now
                        }
                    }
                    curveFit
                }
            }
        }

        /** Converts a [Long] amount of [sourceUnit] into an encoded duration value. */
        @JvmStatic
        fun toDuration(
            value: Long,
            sourceUnit: DurationUnit,
        ): Long {
            // This is the nanosecond limit expressed in sourceUnit. For SECONDS it is 4611686018,
            // because the conversion truncates.
            val magnitude =
                KotlinInternals.convertOverflowing(4611686018426999999L, DurationUnit.NANOSECONDS, sourceUnit)
            // In range, the value is stored as nanoseconds shifted left, which leaves the low bit
            // 0. For example, 5 seconds becomes 5000000000 ns and then 10000000000.
            if (value in -magnitude..magnitude) {
                return KotlinInternals.convertOverflowing(
                    value,
                    sourceUnit,
                    DurationUnit.NANOSECONDS
                ) shl 1
            } else {
                // Out of range, the value falls back to milliseconds clamped to ±(2^62−1). The
                // shifted form then still fits a Long: (2^62−1)·2+1 equals Long.MAX_VALUE.
                val millis =
                    KotlinInternals.convertUnit(value, sourceUnit, DurationUnit.MILLISECONDS)
                        .coerceIn(-4611686018427387903L, 4611686018427387903L)
                // The encoding uses the low bit as a tag. For example, 3 ms encodes to 7.
                return makeInfiniteDuration(millis)
            }
        }

        /**
         * 将毫秒数编码为以毫秒为单位的时长值。
         */
        @JvmStatic
        fun makeInfiniteDuration(millis: Long): Long =
            (millis shl 1) + 1L

        /**
         * [index] 处的字符是否在范围 'A'..'Z' 中？
         */
        @JvmStatic
        fun isAsciiLetterAt(index: Int, s: String): Boolean {
            // Only upper-case letters count, so 'a' gives false. An index outside the string
            // throws.
            val char = s[index]
            return char in 'A'..'Z'
        }

        /**
         * Checks that the value is non-negative.
         */
        @JvmStatic
        fun requireNonNegative(label: String, value: Long) {
            // For example, label "count" with -1 throws IllegalArgumentException with "count (-1)
            // must be >= 0".
            require(value >= 0) { "$label ($value) must be >= 0" }
        }

        @JvmStatic
        fun suppressLayout(group: ViewGroup, suppress: Boolean) {
            // From API 29 the call is made directly. Below that, it is tried only until one
            // NoSuchMethodError turns the flag off.
            if (Build.VERSION.SDK_INT >= 29) {
                ViewGroupSupport.suppressLayout(group, suppress)
            } else if (canSuppressLayout) {
                try {
                    // Only NoSuchMethodError is caught. Any other failure still propagates.
                    ViewGroupSupport.suppressLayout(group, suppress)
                } catch (e: NoSuchMethodError) {
                    // 方法不可用，之后不再尝试
                    canSuppressLayout = false
                }
            }
        }

        @JvmStatic
        fun AutoCloseable?.closeFinally(cause: Throwable?): Unit =
            when {
                // A null resource is ignored.
                this == null -> {}
                // With no earlier failure, an exception from close() propagates as it is.
                cause == null -> close()
                else ->
                    try {
                        close()
                    } catch (closeException: Throwable) {
                        // With an earlier failure, the close exception is added to it as
                        // suppressed, so the original cause stays the primary error.
                        cause.addSuppressed(closeException)
                    }
            }

        @JvmStatic
        fun getViewModel(owner: iIu4e28Liu4e28lI_2): androidx.navigation.LlLI1 {
            val factory = androidx.navigation.LlLI1.I1I
            val extras = ViewModelExtras.EMPTY
            val provider = ViewModelStoreProvider(owner, factory, extras)
            val modelClass = androidx.navigation.LlLI1::class
            // A local or anonymous class has no qualified name and is rejected with
            // IllegalArgumentException.
            val qualifiedName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the ViewModelProvider default-key prefix plus the class name, so each
            // store holds one instance per class under that key.
            return provider.get(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName)
            ) as androidx.navigation.LlLI1
        }

        @JvmStatic
        fun getBackingField(property: KProperty<*>): Field? {
            val propertyImpl = ReflectUtils.asProperty(property)
            // The backing field is read from a lazy. Both a non-property implementation and a
            // property without a field give null.
            return if (propertyImpl != null) (propertyImpl.javaFieldLazy as Lazy<*>).value as Field? else null
        }

        /**
         * Returns this [String] with its first character upper-cased if it is in 'a'..'z', otherwise the same [String].
         */
        @JvmStatic
        fun String.capitalize(): String {
            // An empty string is returned unchanged. Only a first character in 'a'..'z' is
            // changed, so "hello" becomes "Hello" and "éa" stays as it is.
            if (isEmpty()) return this
            val char = this[0]
            if (char in 'a'..'z') {
                val upperChar = char.uppercaseChar()
                return this.replaceFirstChar { upperChar }
            }
            return this
        }

        /**
         * Converts all ASCII lower-case letters in this [String] to their upper-case counterparts.
         */
        @JvmStatic
        fun toUpperAscii(charSequence: String): String {
            val length = charSequence.length

            var lengthLowerCase = -1
            loop@for (i in 0 until length) {
                when (charSequence[i]) {
                    in 'a'..'z' -> {
                        lengthLowerCase = i
                        break@loop
                    }
                    else -> continue@loop
                }
            }

            // lengthLowerCase holds the index of the first lower-case letter, not a length. The
            // copy below starts there.
            if (lengthLowerCase == -1) {
                // this string contains no lower case characters and can be returned as is
                return charSequence
            }

            val chars = charSequence.toCharArray()
            for (index in lengthLowerCase until length) {
                val ch = chars[index]
                if (ch in 'a'..'z') {
                    // XOR with 0x20 clears the case bit. For example, 'a' (0x61) becomes 'A'
                    // (0x41).
                    chars[index] = ch.code.xor(0x20).toChar()
                }
            }

            return String(chars)
        }

        /**
         * Returns a string with the characters in range 'A'..'Z' lower-cased and all other characters unchanged.
         */
        @JvmStatic
        fun toLowerCaseInvariant(str: String): String {
            // Unlike toLowerAscii, this always builds a new string, even when nothing changes.
            val result = StringBuilder(str.length)
            for (index in str.indices) {
                val char = str[index]
                // Characters outside 'A'..'Z', such as 'Ä', are kept as they are.
                val lowered = if (char in 'A'..'Z') char.lowercaseChar() else char
                result.append(lowered)
            }
            return result.toString()
        }

        @JvmStatic
        fun buildChapterList(
            context: Context,
            readerMappers: ArrayList<*>,
            reversed: Boolean
        ): ArrayList<Any?> {
            val oneShotList = ArrayList<Any?>()
            val noNextChapter = context.getString(R.string.book_no_next)
            val noPrevChapter = context.getString(R.string.book_no_prev)
            val loadingPrevChapter = context.getString(R.string.mangax_loading)
            @Suppress("UNCHECKED_CAST")
            val mangaReaderMappers = readerMappers as ArrayList<Pair<Int, ReaderContent>>
            // This holds the footer item most recently added at the end of the list, so the next
            // chapter can replace it.
            var localHeadChapter: ChapterNavItem? = null
            // Each chapter adds its pages and one trailing navigation item. Neighbouring chapters
            // share one item between them, so two chapters with 3 and 2 pages give 1+3+1+2+1 = 8
            // entries.
            for (readerMapper in mangaReaderMappers) {
                val chapterPosition = readerMapper.first
                val chapterInfo = readerMapper.second
                val readerMetadata = chapterInfo.mChapterInfo
                val nextLabel = context.getString(R.string.book_next_val, readerMetadata.mChapterName)
                val prevLabel = context.getString(R.string.book_prev_val, readerMetadata.mChapterName)
                val prevId = readerMetadata.mPrevUUID
                val nextId = readerMetadata.mNextUUID
                val chapterId = readerMetadata.mChapterUuid
                val pagesLinks = chapterInfo.mPages

                // A chapter with a next id shows the loading text in that slot instead of the
                // no-next text. The same loading text is also used for the previous slot.
                val nextText = if (nextId == null) noNextChapter else loadingPrevChapter
                // Only the first chapter gets a leading item, whose other slot shows either the
                // no-previous text or the loading text.
                if (oneShotList.isEmpty()) {
                    val prevText = if (prevId == null) noPrevChapter else loadingPrevChapter
                    if (reversed) {
                        // reversed swaps which text position gets the next label and which gets
                        // the previous label, for both the leading and trailing items.
                        localHeadChapter = ChapterNavItem(chapterPosition, 1, nextText, prevLabel, prevId, nextId, chapterId)
                        oneShotList.add(ChapterNavItem(chapterPosition, 1, nextLabel, prevText, prevId, nextId, chapterId))
                    } else {
                        localHeadChapter = ChapterNavItem(chapterPosition, 1, prevLabel, nextText, prevId, nextId, chapterId)
                        oneShotList.add(ChapterNavItem(chapterPosition, 1, prevText, nextLabel, prevId, nextId, chapterId))
                    }

                    // Save loaded pages.
                    oneShotList.addAll(pagesLinks)
                    // Save footer navigation for next chapter.
                    oneShotList.add(localHeadChapter)
                } else {
                    // Update previous footer navigation.
                    val template: ChapterNavItem
                    // localHeadChapter is non-null here, because only the first branch makes the
                    // list non-empty and it sets localHeadChapter.
                    if (reversed) {
                        // The shared item between two chapters keeps the earlier chapter's ids. It
                        // takes this chapter's position and its next label.
                        template = localHeadChapter!!.copy(position = chapterPosition, topText = nextLabel)
                        localHeadChapter = ChapterNavItem(chapterPosition, 1, nextText, prevLabel, prevId, nextId, chapterId)
                    } else {
                        template = localHeadChapter!!.copy(position = chapterPosition, bottomText = nextLabel)
                        localHeadChapter = ChapterNavItem(chapterPosition, 1, prevLabel, nextText, prevId, nextId, chapterId)
                    }
                    // The earlier footer is replaced in place, so only one navigation item ever
                    // sits between two chapters' pages.
                    oneShotList.removeLast()
                    oneShotList.add(template)
                    // Save loaded pages.
                    oneShotList.addAll(pagesLinks)
                    // Save new footer navigation.
                    oneShotList.add(localHeadChapter)
                }
            }

            return oneShotList
        }

        @JvmStatic
        fun isSupportedType(descriptor: ClassDescriptor): Boolean {
            if (DescriptorChecks.isApplicable(descriptor)) {
                val classId = DescriptorUtils.classIdOf(descriptor)
                // True only when the descriptor passes the applicability check and its class id
                // key is in SupportedClasses.names.
                if ((classId?.mappingKey()) in SupportedClasses.names) {
                    return true
                }
            }
            return false
        }

        /**
         * 比较两个整数值是否相等。
         */
        @JvmStatic
        inline fun sameInt(objectInitiated: Int, objectEventReaded: Int) : Boolean = objectInitiated == objectEventReaded

        /** 获取当前边缘效果下拉的距离，API 31 以下为 0。 */
        @JvmStatic
        fun EdgeEffect.getEdgeDistance(): Float {
            return if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.widget.lu4e28Li1LL_2.ILil(this)
            } else {
                0f
            }
        }

        @JvmStatic
        fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
            // The when covers all three modes, so each mode maps to exactly one implementation.
            return when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
                LazyThreadSafetyMode.PUBLICATION -> {
                    val publicationLazy = PublicationLazy<T>()
                    publicationLazy.initializer = initializer
                    // The instance starts in the UninitializedValue state with its initializer set
                    // before it is returned.
                    publicationLazy.storedValue = UninitializedValue
                    publicationLazy
                }
                // NONE uses the standard library's unsynchronized lazy.
                LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
            }
        }

        @JvmStatic
        fun KType.toJavaType(): Type {
            // A KType that is not a TypeImpl fails here with ClassCastException.
            val impl = this as TypeImpl
            // The type from the provider is used first. The fallback below runs only when the
            // provider is missing or returns null.
            var javaType = impl.javaTypeProvider?.invoke() as Type?
            if (javaType == null) {
                if (this is kotlin.jvm.internal.Lu4e281u4e281u4e28I_2) {
                    val providedType = (this as TypeImpl).javaTypeProvider?.invoke() as Type?
                    if (providedType != null) {
                        return providedType
                    }
                }
                // The fallback computes the type from this KType itself, with false as its flag
                // argument.
                javaType = KotlinInternals.computeJavaType(this, false)
            }
            return javaType
        }
    }
}
