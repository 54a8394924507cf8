/*
 * One class serves as many unrelated helpers that share five untyped fields: host, target,
 * secondary, state and payload. Each constructor sets opType and fills those fields with its own
 * types. Each method then casts the fields back to the types one particular constructor stored, so
 * a method works only on an instance built by that constructor; on any other it fails with a
 * ClassCastException or a null error. The variants include timed subtitle cues, caret positions
 * across bidi runs in a Layout, per-paragraph text intrinsics, a request builder, an image-loader
 * builder, reveal drawing and annotation argument visiting.
 */
package app.text.layout

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.iL1u4e281ll
import androidx.compose.runtime.lIiu4e28I_2
import androidx.compose.ui.platform.u4e28i1u4e281u4e28LL_2
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.paging.Lil_2
import androidx.paging.Llu4e281_2
import assets.FontLookupKey
import bidi.BidiRun
import common.ClassToken
import common.Util
import concurrency.CoroutineBuilders
import concurrency.Job
import concurrency.Scope
import constants.AnnotationValue
import constants.ClassLiteral
import cue.Cue
import cue.CueBuilder
import decoding.DecoderFactory
import descriptors.AnnotationDescriptor
import dispatch.DispatcherFactory
import events.ListenerFactory
import factories.TaggedFactory
import factories.WrappedFactory
import fetching.FetcherFactory
import fonts.FontResolver
import geometry.Geometry
import http.HeaderBuilder
import http.RequestBody
import http.UrlBuilder
import imageloader.ComponentRegistry
import imageloader.DeferredFactory
import imageloader.DispatcherWrapper
import imageloader.EventListenerFactory
import imageloader.FactoryEntry
import imageloader.LoaderCore
import imageloader.LoaderHandle
import imageloader.LoaderOptions
import java.text.Bidi
import java.util.Collections
import java.util.TreeMap
import java.util.TreeSet
import kotlin.collections.llliI_2
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.lI1I1_2
import kotlinx.coroutines.flow.li_2
import kotlinx.coroutines.flow.u4e28llu4e28I11I_2
import lazyvalue.LazyValue
import logging.Logger
import mapping.Mapper
import methods.MethodRules
import names.ClassId
import names.Name
import paragraph.PlatformIntrinsics
import resolve.ResolverContext
import resolve.TypeParameterResolver
import reveal.RevealInfo
import reveal.RevealWidget
import search.SearchUtil
import shape.ShapeModel
import shape.ShapePart
import subtitle.TimedEvents
import textlayout.Intrinsics
import textlayout.IntrinsicsInfo
import textlayout.ParagraphStyle
import textlayout.StyleRange
import textlayout.StyledText
import textlayout.TextRanges
import textlayout.TextStyle
import textlayout.WidthCalculation
import textstyle.TextDirection
import types.TypeResolver
import units.Density
import visitor.ArgumentVisitor
import visitor.ArrayVisitor

/**
 * Shared state holder for several helpers; [opType] tells which one an instance is.
 */
class ViewStateHolder : TimedEvents, ArgumentVisitor, Intrinsics {

    /**
     * Tag set by each constructor; toString reads it to pick the font-request text for 6, and both
     * the Boolean and the no-argument constructors use 1.
     */
    @JvmField
    val opType: Int

    /**
     * Holds per-variant data such as the paragraph IntrinsicsInfo list, the decoder list, the
     * image map, a reusable char buffer, the overlay drawable or the tag map.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Holds the primary per-variant object: sorted event times, paragraph end offsets, the request
     * method, the view to invalidate or the annotation delegate.
     */
    @JvmField
    var target: Any? = null

    /**
     * Holds a secondary per-variant object such as the read-only style map, the per-paragraph Bidi
     * cache, the scrim Paint, the header builder or the min-width lazy value.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the root object each variant works on, such as the Layout, the timed root node, the
     * application Context, the reveal widget or the visitor delegate.
     */
    @JvmField
    var host: Any? = null

    /**
     * Holds mutable per-variant state, such as the region map, the computed-Bidi flags, the
     * current RevealInfo, the request body, the launched job or the max-width lazy value.
     */
    @JvmField
    var state: Any? = null

    /**
     * Sets only the tag, so all five shared fields stay null.
     */
    constructor(flag: Boolean) {
        opType = 1
    }

    /**
     * Stores the shape model in host and the four parts, in order, in target, secondary, state and
     * payload.
     */
    constructor(model: ShapeModel?, first: ShapePart?, second: ShapePart?, third: ShapePart?, fourth: ShapePart?) {
        opType = 12
        this.host = model
        this.target = first
        this.secondary = second
        this.state = third
        this.payload = fourth
    }

    /**
     * Splits the layout text at each '\n' into a list of paragraph end offsets, each one past its
     * newline. For example, "ab\ncd" gives [3, 5], "ab\n" gives [3] and empty text gives [0], so
     * there is always at least one paragraph.
     */
    constructor(text: Layout) {
        opType = 5
        host = text
        val starts = ArrayList<Int>()
        var i = 0
        var limit = 0
        do {
            // The search starts one past the previous newline, so each newline is counted once.
            limit = (host as Layout).text.indexOf('\n', limit)
            // Include newline character for normal newline cases.
            limit = if (limit < 0) (host as Layout).text.length else (limit + 1)
            starts.add(limit)
        } while (limit < (host as Layout).text.length)
        target = starts
        val size = starts.size
        // Bidi objects are built lazily by getHorizontalPosition; secondary starts with one null
        // per paragraph and state has one flag per paragraph, both indexed like target.
        val bidis = ArrayList<Bidi?>(size)
        while (i < size) {
            bidis.add(null)
            i++
        }
        secondary = bidis
        state = BooleanArray((target as ArrayList<*>).size)
        (target as ArrayList<*>).size
    }

    /**
     * Looks up assets through the context of the drawable's callback; secondary holds the ".ttf"
     * suffix string and state and payload start as empty maps.
     */
    constructor(callback: Drawable.Callback?) {
        opType = 10
        host = FontLookupKey()
        state = HashMap<Any?, Any?>()
        payload = HashMap<Any?, Any?>()
        secondary = ".ttf"
        // A callback that is not a View has no context to read assets from, so a warning is logged
        // and target stays null.
        if (callback !is View) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.")
            target = null
        } else {
            target = callback.context.assets
        }
    }

    /**
     * Creates the shared flow with arguments 1, Int.MAX_VALUE and BufferOverflow.SUSPEND, and a
     * second flow built from it and a collector over this holder; it launches a job in scope with
     * CoroutineStart.LAZY and a completion handler, and keeps the job in state.
     */
    constructor(flow: kotlinx.coroutines.flow.Iu4e28iL, scope: Scope) {
        opType = 8
        host = SharedLock(0.toByte(), 7)
        val sharedFlow: lI1I1_2 = li_2.IL1Iii(1, Int.MAX_VALUE, BufferOverflow.SUSPEND)
        target = sharedFlow
        val collector = Lil_2(this, null)
        secondary = u4e28llu4e28I11I_2(sharedFlow, collector)
        val job: Job = CoroutineBuilders.launch(
            scope,
            null,
            CoroutineStart.LAZY,
            androidx.paging.ILu4e28u4e28l_2(flow, this, null),
            1
        )
        job.invokeOnCompletion(u4e28i1u4e281u4e28LL_2(this, 6))
        state = job
        val pagingCollector = Llu4e281_2(this, null)
        payload = androidx.paging.llu4e28L1ii_2(pagingCollector)
    }

    /**
     * Turns a timed node tree into subtitle events. Every event time under root goes into a
     * TreeSet, so target ends up sorted with duplicates removed; for example, times 500, 0, 500
     * and 1000 give [0, 500, 1000], which nextEventIndex searches.
     */
    constructor(
        root: TimedNode,
        styles: HashMap<*, *>,
        regions: HashMap<*, *>,
        images: HashMap<*, *>
    ) {
        opType = 0
        this.host = root
        this.state = regions
        this.payload = images
        // cuesAt passes this read-only view to applyStyles, so the caller's style map cannot be
        // changed through it.
        this.secondary = Collections.unmodifiableMap(styles)
        val set = TreeSet<Long>()
        var i = 0
        root.collectEventTimes(set, false)
        val times = LongArray(set.size)
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            times[i] = iterator.next()
            i++
        }
        this.target = times
    }

    /**
     * Starts with empty lists in target and payload; addMapper appends to target, so it needs an
     * instance whose target is an ArrayList, such as this one.
     */
    constructor(layout: MotionLayout) {
        opType = 13
        this.target = ArrayList<Any?>()
        this.payload = ArrayList<Any?>()
        this.host = layout
    }

    /**
     * Splits styled text into paragraph style ranges and builds platform intrinsics for each
     * range. Min and max widths are lazy, so they are computed on first read, after payload is
     * filled. LazyThreadSafetyMode.NONE uses no locking, so concurrent first reads are not
     * guarded.
     */
    constructor(
        styledText: StyledText,
        style: TextStyle,
        placeholders: List<*>,
        fontResolver: FontResolver,
        density: Density
    ) {
        opType = 7
        this.host = styledText
        this.target = placeholders
        val mode = LazyThreadSafetyMode.NONE
        this.secondary = lazy(mode, WidthCalculation(this, 1))
        this.state = lazy(mode, WidthCalculation(this, 0))
        TextRanges.DEFAULT_INDEX
        val textLength = styledText.text.length
        val paragraphRanges: List<*> = styledText.paragraphRanges ?: emptyList<Any?>()
        val styleRanges = ArrayList<StyleRange>()
        val defaultStyle = style.paragraphStyle
        var current = 0

        // Fill the gaps between styled paragraphs with the default paragraph style.
        for (index in 0 until paragraphRanges.size) {
            val range = paragraphRanges[index] as StyleRange
            val paragraphStyle = range.item as ParagraphStyle
            val start = range.start
            if (start != current) {
                styleRanges.add(StyleRange(current, start, defaultStyle))
            }
            val merged = defaultStyle.merge(paragraphStyle)
            current = range.end
            styleRanges.add(StyleRange(start, current, merged))
        }
        if (current != textLength) {
            styleRanges.add(StyleRange(current, textLength, defaultStyle))
        }
        // Empty text with no paragraph ranges would leave the list empty; one empty [0,0) range
        // keeps at least one IntrinsicsInfo, which hasStaleFonts and the width lazies can rely on.
        if (styleRanges.isEmpty()) {
            styleRanges.add(StyleRange(0, 0, defaultStyle))
        }

        val infos = ArrayList<IntrinsicsInfo>(styleRanges.size)
        for (index in 0 until styleRanges.size) {
            val range = styleRanges[index]
            val start = range.start
            val end = range.end
            val paragraphString: String
            if (start != end) {
                paragraphString = styledText.text.substring(start, end)
            } else {
                paragraphString = ""
            }
            val spans = TextRanges.spansInRange(styledText, start, end)
            val paragraphText = StyledText(paragraphString, spans, null, null)
            var paragraphStyle = range.item as ParagraphStyle
            // A paragraph whose direction compares equal to Int.MIN_VALUE gets the default style's
            // direction, and every other paragraph field is kept.
            if (TextDirection.equalsValue(paragraphStyle.textDirection, Int.MIN_VALUE)) {
                val direction = defaultStyle.textDirection
                val hyphens = paragraphStyle.hyphens
                val motion = paragraphStyle.textMotion
                val align = paragraphStyle.textAlign
                val lineHeight = paragraphStyle.lineHeight
                val indent = paragraphStyle.textIndent
                val platformStyle = paragraphStyle.platformStyle
                val lineHeightStyle = paragraphStyle.lineHeightStyle
                val lineBreak = paragraphStyle.lineBreak
                paragraphStyle = ParagraphStyle(
                    align,
                    direction,
                    lineHeight,
                    indent,
                    platformStyle,
                    lineHeightStyle,
                    lineBreak,
                    hyphens,
                    motion
                )
            }
            TextStyle.DEFAULT
            val mergedStyle = defaultStyle.merge(paragraphStyle)
            val paragraphTextStyle = TextStyle(style.charStyle, mergedStyle)
            val spanStyles = paragraphText.spanStyles()
            val allPlaceholders = target as List<*>
            val matching = ArrayList<Any?>(allPlaceholders.size)
            // Keeps only the placeholders that TextRanges.intersects reports as touching this
            // paragraph's range.
            for (j in 0 until allPlaceholders.size) {
                val item = allPlaceholders[j]
                val placeholder = item as StyleRange
                if (TextRanges.intersects(start, end, placeholder.start, placeholder.end)) {
                    matching.add(item)
                }
            }
            // Placeholders are moved into the paragraph's own offsets.
            val shifted = ArrayList<StyleRange>(matching.size)
            // A kept placeholder must lie wholly inside the paragraph and is shifted to
            // paragraph-relative offsets. For example, paragraph [5,10) turns placeholder [6,8)
            // into [1,3); one that only partly overlaps throws.
            for (j in 0 until matching.size) {
                val placeholder = matching[j] as StyleRange
                if (start <= placeholder.start && placeholder.end <= end) {
                    shifted.add(StyleRange(placeholder.start - start, placeholder.end - start, placeholder.item))
                } else {
                    throw IllegalArgumentException("placeholder can not overlap with paragraph.")
                }
            }
            val intrinsics = PlatformIntrinsics(
                paragraphString,
                paragraphTextStyle,
                spanStyles,
                shifted,
                density,
                fontResolver
            )
            // Each IntrinsicsInfo keeps the paragraph's start and end in the full text, alongside
            // its intrinsics.
            infos.add(IntrinsicsInfo(intrinsics, start, end))
        }
        payload = infos
    }

    constructor(
        providerAuthority: String,
        providerPackage: String,
        query: String?,
        certificates: List<*>
    ) {
        // payload joins authority, package and query with '-'; a null query appears as "null", so
        // "a", "b", null gives "a-b-null".
        opType = 6
        this.host = providerAuthority
        this.target = providerPackage
        this.secondary = query
        state = certificates
        payload = "$providerAuthority-$providerPackage-$query"
    }

    /**
     * Starts a loader builder from the application context, the shared defaults and fresh options;
     * build falls back to built-in values when secondary or state is still null.
     */
    constructor(context: Context) {
        opType = 3
        this.host = context.applicationContext
        this.target = Defaults.DEFAULT
        this.secondary = null
        this.state = null
        this.payload = LoaderOptions()
    }

    constructor(
        components: ResolverContext,
        typeParameterResolver: TypeParameterResolver,
        lazyValue: LazyValue
    ) {
        // The same lazy value is stored in both secondary and state; the TypeResolver receives
        // this holder, with host and target already set.
        opType = 11
        this.host = components
        this.target = typeParameterResolver
        this.secondary = lazyValue
        this.state = lazyValue
        payload = TypeResolver(this, typeParameterResolver)
    }

    constructor(registry: ComponentRegistry) {
        // Copies the interceptors, mappers and keyers through the same collection helper.
        opType = 2
        host = kotlin.collections.LlLI1.i丨LI(registry.interceptors)
        this.target = kotlin.collections.LlLI1.i丨LI(registry.mappers)
        this.secondary = kotlin.collections.LlLI1.i丨LI(registry.keyers)
        val fetchers = registry.fetcherFactories.value as List<*>
        val fetcherList = ArrayList<DeferredFactory>()
        // Each fetcher pair is wrapped with tag 0 and each decoder factory with tag 1, so both
        // lists hold deferred entries rather than the raw registry items.
        for (pair in fetchers as Iterable<Pair<*, *>>) {
            fetcherList.add(DeferredFactory(pair, 0))
        }
        state = fetcherList
        val decoders = registry.decoderFactories.value as List<*>
        val decoderList = ArrayList<WrappedFactory>()
        for (factory in decoders as Iterable<DecoderFactory>) {
            decoderList.add(WrappedFactory(factory, 1))
        }
        payload = decoderList
    }

    constructor(widget: RevealWidget) {
        // The widget must be both a ViewGroup and a View, since it is cast to each;
        // setWillNotDraw(false) lets the group run its own drawing, which draw relies on.
        opType = 9
        host = widget as ViewGroup
        val view = widget as View
        target = view
        view.setWillNotDraw(false)
        Path()
        Paint(7)
        // The scrim paint uses Paint.ANTI_ALIAS_FLAG and starts fully transparent, so draw skips
        // the scrim rectangle until setScrimColor gives it alpha.
        val paint = Paint(1)
        secondary = paint
        paint.color = 0
    }

    constructor() {
        // The request builder defaults to "GET" with an empty header builder; tag treats the
        // initial payload as a map.
        opType = 1
        payload = llliI_2.iIlLiL
        this.target = "GET"
        secondary = HeaderBuilder(0, false)
    }

    constructor(delegate: iL1u4e281ll, outer: iL1u4e281ll, name: Name?, elements: ArrayList<*>) {
        // Both host and target hold the delegate: the visit methods forward through host, while
        // visitEnd finishes on target and stores its result in outer's map under name.
        opType = 4
        this.target = delegate
        this.secondary = outer
        this.state = name
        this.payload = elements
        this.host = delegate
    }

    /**
     * Forwards the class literal to the delegate held in host.
     */
    override fun visitClassLiteral(name: Name, value: ClassLiteral) {
        (host as iL1u4e281ll).I11L(name, value)
    }

    /** Moves [offset] back over trailing whitespace, never past [lineStart]. */
    fun skipTrailingWhitespace(offset: Int, lineStart: Int): Int {
        // Treats as whitespace the space, '\n', U+1680, U+2000 to U+200A except U+2007, U+205F and
        // U+3000. For example, "ab  \n" with offset 5 and lineStart 0 returns 2.
        var i = offset
        while (i > lineStart) {
            val ch = (host as Layout).text[i - 1]
            if (ch != ' ' && ch != '\n' && ch != '\u1680' && (ch < '\u2000' || ch > '\u200a' || ch == '\u2007')
                && ch != '\u205f' && ch != '\u3000'
            ) {
                break
            }
            i--
        }
        return i
    }

    /**
     * The first read runs the WidthCalculation built with 0 and caches its result for later reads.
     */
    override fun maxWidth(): Float {
        return ((state as LazyValue).value as Number).toFloat()
    }

    /**
     * The first read runs the WidthCalculation built with 1, stored separately from the max-width
     * lazy value.
     */
    override fun minWidth(): Float {
        return ((secondary as LazyValue).value as Number).toFloat()
    }

    override fun visitArray(name: Name): ArrayVisitor? {
        return (host as iL1u4e281ll).ILL(name)
    }

    /**
     * Returns true as soon as any paragraph reports stale fonts; the list is never empty, since
     * the constructor keeps at least one entry.
     */
    override fun hasStaleFonts(): Boolean {
        for (element in payload as ArrayList<*>) {
            if ((element as IntrinsicsInfo).intrinsics.hasStaleFonts()) {
                return true
            }
        }
        return false
    }

    override fun visitAnnotation(classId: ClassId, name: Name): ArgumentVisitor? {
        return (host as iL1u4e281ll).IL丨丨l(classId, name)
    }

    fun addMapper(mapper: Mapper, type: ClassToken) {
        // The mapper and its type are appended as one pair, in call order.
        val pair = Pair(mapper, type)
        (target as ArrayList<Any?>).add(pair)
    }

    override fun nextEventIndex(timeUs: Long): Int {
        val times = target as LongArray
        // A search result equal to the array length is reported as -1, meaning no event index.
        val pos = SearchUtil.ceilingIndex(times, timeUs, false)
        return if (pos >= times.size) -1 else pos
    }

    fun addFetcherFactory(factory: FetcherFactory, type: ClassToken) {
        // The entry is created with tag 0, the same tag the registry constructor uses for
        // fetchers.
        val entry = FactoryEntry(factory, 0, type)
        (state as ArrayList<Any?>).add(entry)
    }

    fun url(url: String) {
        var value = url
        if (value.startsWith("ws:", ignoreCase = true)) {
            val rest = value.substring(3)
            value = "http:" + rest
        } else if (value.startsWith("wss:", ignoreCase = true)) {
            val rest = value.substring(4)
            value = "https:" + rest
        }
        val builder = UrlBuilder()
        // Parses with no base URL, so the value must be absolute; the built URL replaces host.
        builder.parse(null, value)
        host = builder.build()
    }

    /** Horizontal position of [offset], resolving bidi run boundaries at line edges. */
    fun getHorizontalPosition(offset: Int, primary: Boolean, upstream: Boolean): Float {
        // Downstream positions need no boundary handling and go straight to the platform's
        // horizontal lookup.
        if (!upstream) {
            return horizontalAt(offset, primary)
        }
        val layout = host as Layout
        var line: Int
        // Offsets at or beyond either end of the text map to the first or last line, and later
        // fall through to horizontalAt.
        if (offset <= 0) {
            line = 0
        } else if (offset >= layout.text.length) {
            line = layout.lineCount
            line--
        } else {
            line = layout.getLineForOffset(offset)
            val start = layout.getLineStart(line)
            val end = layout.getLineEnd(line)
            // An upstream caret at a line start belongs to the end of the previous line, so the
            // line index steps back by one.
            if (start == offset || end == offset) {
                if (start != offset) {
                    if (!upstream) {
                        line++
                    }
                } else if (upstream) {
                    line--
                }
            }
        }
        val lineStart = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        // An offset strictly inside its line is not on a bidi boundary, so the plain lookup is
        // enough.
        if (offset != lineStart && offset != lineEnd) {
            return horizontalAt(offset, primary)
        }
        if (offset != 0 && offset != layout.text.length) {
            val paragraphEnds = target as ArrayList<*>
            val found = kotlin.collections.llu4e28L1ii_2.LI丨l(paragraphEnds, offset)
            // A non-negative search result becomes found+1 and a negative one becomes -(found+1).
            // If the search returns 0 for offset 3 in ends [3,5], paragraph is 1, and the upstream
            // step moves it back to 0 because 3 ends paragraph 0.
            var paragraph = if (found < 0) -(found + 1) else found + 1
            if (upstream && paragraph > 0) {
                val previous = paragraph - 1
                if (offset == (paragraphEnds[previous] as Number).toInt()) {
                    paragraph = previous
                }
            }
            // Layout reports right-to-left paragraphs as -1 (DIR_RIGHT_TO_LEFT); the direction is
            // read at the paragraph's first offset.
            var isRtl = layout.getParagraphDirection(
                layout.getLineForOffset(
                    if (paragraph == 0) 0 else (paragraphEnds[paragraph - 1] as Number).toInt()
                )
            ) == -1
            // Trailing whitespace is left out of the line range, and offsets become
            // paragraph-relative because the Bidi is built from the paragraph's characters alone.
            val visibleEnd = skipTrailingWhitespace(lineEnd, lineStart)
            val paragraphStart = if (paragraph == 0) 0 else (paragraphEnds[paragraph - 1] as Number).toInt()
            val lineStartInParagraph = lineStart - paragraphStart
            val lineEndInParagraph = visibleEnd - paragraphStart
            val computed = state as BooleanArray
            val bidis = secondary as ArrayList<Bidi?>
            val paragraphBidi: Bidi?
            if (computed[paragraph]) {
                paragraphBidi = bidis[paragraph]
            } else {
                val start = if (paragraph == 0) 0 else (paragraphEnds[paragraph - 1] as Number).toInt()
                val end = (paragraphEnds[paragraph] as Number).toInt()
                val length = end - start
                // payload doubles as a reusable scratch buffer, replaced only when missing or
                // shorter than the paragraph; for example, a paragraph of 10 chars with an 8-char
                // buffer allocates a new one.
                var chars = payload as CharArray?
                if (chars == null || chars.size < length) {
                    chars = CharArray(length)
                }
                TextUtils.getChars(layout.text, start, end, chars, 0)
                if (Bidi.requiresBidi(chars, 0, length)) {
                    // The direction is chosen from the paragraph's layout direction.
                    val flags = if (layout.getParagraphDirection(
                            layout.getLineForOffset(
                                if (paragraph == 0) 0 else (paragraphEnds[paragraph - 1] as Number).toInt()
                            )
                        ) == Layout.DIR_RIGHT_TO_LEFT
                    ) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT
                    val created = Bidi(chars, 0, null, 0, length, flags)
                    // Text with a single run has one uniform direction, so it is cached as null,
                    // the same as text that needs no bidi analysis.
                    paragraphBidi = if (created.runCount == 1) null else created
                } else {
                    paragraphBidi = null
                }
                bidis[paragraph] = paragraphBidi
                computed[paragraph] = true
                // Once a Bidi has been built, the array just passed to it is never kept as the
                // scratch buffer: payload drops to null if it was that array, and otherwise keeps
                // its earlier buffer.
                if (paragraphBidi != null) {
                    val cachedChars = payload as CharArray?
                    chars = if (chars === cachedChars) null else cachedChars
                }
                payload = chars
            }
            // The line Bidi works on line-relative offsets, so lineStart is added to each run to
            // give absolute text offsets; an odd embedding level marks a right-to-left run.
            val lineBidi = paragraphBidi?.createLineBidi(lineStartInParagraph, lineEndInParagraph)
            if (lineBidi != null && lineBidi.runCount != 1) {
                val runCount = lineBidi.runCount
                val runs = Array(runCount) {
                    BidiRun(
                        lineBidi.getRunStart(it) + lineStart,
                        lineBidi.getRunLimit(it) + lineStart,
                        lineBidi.getRunLevel(it) % 2 == 1
                    )
                }
                val levels = ByteArray(lineBidi.runCount) { lineBidi.getRunLevel(it).toByte() }
                // After reordering, runs is in visual left-to-right order, so index 0 is the
                // leftmost run and runCount-1 the rightmost.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)
                // At the line start, the run beginning at offset decides the side. A leftmost
                // right-to-left or rightmost left-to-right result snaps to the line edge;
                // otherwise the position of the visually adjacent run's start is used.
                if (offset == lineStart) {
                    var index = 0
                    while (true) {
                        if (index >= runCount) {
                            index = -1
                            break
                        }
                        if (runs[index].start == offset) {
                            break
                        }
                        index++
                    }
                    val run = runs[index]
                    if (primary || isRtl == run.isRtl) {
                        isRtl = !isRtl
                    }
                    if (index == 0 && isRtl) {
                        return layout.getLineLeft(line)
                    }
                    if (index == runCount - 1 && !isRtl) {
                        return layout.getLineRight(line)
                    }
                    if (isRtl) {
                        return layout.getPrimaryHorizontal(runs[index - 1].start)
                    }
                    return layout.getPrimaryHorizontal(runs[index + 1].start)
                }
                // Runs end at the visible end, so an offset in trailing whitespace is pulled back
                // to match a run end. For example, in line "ab  " an offset of 4 becomes 2.
                val runEnd = if (offset > visibleEnd) skipTrailingWhitespace(offset, lineStart) else offset
                var index = 0
                while (true) {
                    if (index >= runCount) {
                        index = -1
                        break
                    }
                    if (runs[index].end == runEnd) {
                        break
                    }
                    index++
                }
                val run = runs[index]
                if (!primary && isRtl != run.isRtl) {
                    isRtl = !isRtl
                }
                if (index == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (index == runCount - 1 && !isRtl) {
                    return layout.getLineRight(line)
                }
                if (isRtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].end)
                }
                return layout.getPrimaryHorizontal(runs[index + 1].end)
            }
            // With one run or no Bidi, the side is chosen from the direction of the first char and
            // whether offset is the line start, giving the left or right line edge.
            val rtlCharAt = layout.isRtlCharAt(lineStart)
            if (primary || isRtl == rtlCharAt) {
                isRtl = !isRtl
            }
            if (offset != lineStart) {
                isRtl = !isRtl
            }
            return if (isRtl) layout.getLineLeft(line) else layout.getLineRight(line)
        }
        return horizontalAt(offset, primary)
    }

    override fun visit(name: Name?, value: Any?) {
        (host as iL1u4e281ll).LlLI1(name, value)
    }

    /**
     * Clamps offset to the end of its line before asking for the primary or secondary horizontal
     * position.
     */
    fun horizontalAt(offset: Int, primary: Boolean): Float {
        val layout = host as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        val clamped = if (offset > lineEnd) lineEnd else offset
        return if (primary) layout.getPrimaryHorizontal(clamped) else layout.getSecondaryHorizontal(clamped)
    }

    fun build(): LoaderHandle {
        val defaults = target as Defaults
        val options = payload as LoaderOptions
        // Copies the defaults with a dispatcher sized from the configured parallelism and the
        // fixed flag argument 2047.
        val copied = Defaults.copy(
            defaults,
            null,
            null,
            DispatcherWrapper(DispatcherFactory.create(options.parallelism)),
            2047
        )
        val lazyFromHolder = lazy(DeferredFactory(this, 1))
        val lazyDefault = lazy(TaggedFactory(4))
        // A missing listener factory falls back to EventListenerFactory.NONE, and a missing
        // registry to one built from five empty lists.
        val factory = secondary as ListenerFactory?
        val listenerFactory: EventListenerFactory = factory ?: EventListenerFactory.NONE
        var registry = state as ComponentRegistry?
        if (registry == null) {
            val list = emptyList<Any?>()
            registry = ComponentRegistry(list, list, list, list, list)
        }
        val context = host as Context
        val core = LoaderCore(context, copied, lazyFromHolder, lazyDefault, listenerFactory, registry)
        return LoaderHandle(core)
    }

    fun setRevealInfo(info: RevealInfo?) {
        val view = target as View
        // A null info clears the reveal; otherwise the first call stores a new RevealInfo built
        // from info, and later calls overwrite the stored one's center and radius in place.
        if (info == null) {
            state = null
        } else {
            val current = state as RevealInfo?
            if (current == null) {
                state = RevealInfo(info)
            } else {
                val x = info.centerX
                val y = info.centerY
                val radius = info.radius
                current.centerX = x
                current.centerY = y
                current.radius = radius
            }
            // A radius within 0.0001 of the distance to the furthest corner counts as fully
            // revealed and is stored as Float.MAX_VALUE, the value that isOpaque, draw and
            // getRevealInfo test for.
            if (info.radius + 0.0001f >= Geometry.distanceToFurthestCorner(
                    info.centerX,
                    info.centerY,
                    view.width.toFloat(),
                    view.height.toFloat()
                )
            ) {
                (state as RevealInfo).radius = Float.MAX_VALUE
            }
        }
        view.invalidate()
    }

    fun header(name: String, value: String) {
        val headers = secondary as HeaderBuilder
        // Name and value are checked before any existing header is removed, so an invalid pair
        // throws and leaves the headers unchanged; a valid pair replaces all earlier values for
        // that name.
        Util.checkName(name)
        Util.checkValue(value, name)
        headers.removeAll(name)
        Util.addLenient(headers, name, value)
    }

    fun isOpaque(): Boolean {
        // The widget counts as opaque only when it reports so itself and no partial reveal is
        // active, meaning info is null or at the full-reveal value.
        val opaque = (host as RevealWidget).isOpaqueActual()
        var result = false
        if (opaque) {
            val info = state as RevealInfo?
            if (info == null || info.radius == Float.MAX_VALUE) {
                result = true
            }
        }
        return result
    }

    override fun visitEnd() {
        (target as iL1u4e281ll).iI丨LLL1()
        val value = AnnotationValue(
            kotlin.collections.LlLI1.L1li1(payload as ArrayList<*>) as AnnotationDescriptor
        )
        val name = state as Name?
        ((secondary as iL1u4e281ll).I11li1 as HashMap<Any?, Any?>).put(name, value)
    }

    /**
     * Forwards the enum entry to the delegate held in host.
     */
    override fun visitEnum(name: Name?, enumClassId: ClassId, entryName: Name) {
        (host as iL1u4e281ll).lIi丨I(name, enumClassId, entryName)
    }

    fun tag(type: Class<*>, tag: Any?) {
        // Tags are keyed by the Kotlin class of type, so each class holds at most one tag.
        val key = Util.kotlinClass(type)
        // A null tag removes the key; an empty payload is left untouched.
        if (tag == null) {
            if (!(payload as Map<*, *>).isEmpty()) {
                (payload as MutableMap<Any?, Any?>).remove(key)
            }
        } else {
            val map: MutableMap<Any?, Any?>
            // An empty payload is replaced by a new LinkedHashMap before the first put, so the
            // initial map is never mutated and tags keep insertion order.
            if ((payload as Map<*, *>).isEmpty()) {
                map = LinkedHashMap()
                payload = map
            } else {
                map = payload as MutableMap<Any?, Any?>
            }
            map[key] = tag
        }
    }

    fun getRevealInfo(): RevealInfo? {
        // Returns a new RevealInfo each time, so callers cannot change the stored state through
        // it.
        val current = state as RevealInfo? ?: return null
        val info = RevealInfo(current)
        // The full-reveal value is swapped for the actual distance to the furthest corner at the
        // current view size, so callers never see Float.MAX_VALUE.
        if (info.radius == Float.MAX_VALUE) {
            val x = info.centerX
            val y = info.centerY
            val view = target as View
            info.radius = Geometry.distanceToFurthestCorner(x, y, view.width.toFloat(), view.height.toFloat())
        }
        return info
    }

    override fun eventCount(): Int {
        // Counts the distinct event times gathered by the timed-event constructor.
        return (target as LongArray).size
    }

    /**
     * Collects the image and text regions active at timeUs, applies styles, and builds one cue per
     * image, then one per text region in TreeMap key order.
     */
    override fun cuesAt(timeUs: Long): List<*> {
        val root = host as TimedNode
        val images = ArrayList<android.util.Pair<*, *>>()
        root.collectImages(timeUs, root.regionId, images)
        val texts = TreeMap<Any?, Any?>()
        root.collectText(timeUs, false, root.regionId, texts)
        val regions = state as HashMap<Any?, Any?>
        root.applyStyles(timeUs, secondary as Map<*, *>, regions, root.regionId, texts)
        val results = ArrayList<Any?>()
        for (element in images) {
            val imageId = element.second
            // Images with no data in payload are skipped; the rest are decoded from Base64 with
            // flags 0 (DEFAULT) into a bitmap placed by its region.
            val data = (payload as HashMap<Any?, Any?>)[imageId] as String? ?: continue
            val bytes = Base64.decode(data, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val region = regions[element.first] as Region
            results.add(
                Cue(
                    null,
                    null,
                    null,
                    bitmap,
                    region.line,
                    0,
                    region.lineAnchor,
                    region.position,
                    0,
                    Int.MIN_VALUE,
                    -Float.MAX_VALUE,
                    region.width,
                    region.height,
                    false,
                    Color.BLACK,
                    region.verticalType,
                    0.0f
                )
            )
        }

        for (entry in texts.entries) {
            val region = regions[entry.key] as Region
            val cueBuilder = entry.value as CueBuilder
            val text = cueBuilder.text as SpannableStringBuilder
            // Text covered by deletion spans is removed before whitespace is normalized.
            for (span in text.getSpans(0, text.length, DeletionSpan::class.java)) {
                text.replace(text.getSpanStart(span), text.getSpanEnd(span), "")
            }
            // Collapse runs of spaces and trim spaces around line breaks.
            var i = 0
            while (i < text.length) {
                if (text[i] == ' ') {
                    val next = i + 1
                    var j = next
                    while (j < text.length && text[j] == ' ') {
                        j++
                    }
                    val count = j - next
                    if (count > 0) {
                        text.delete(i, count + i)
                    }
                }
                i++
            }
            if (text.length > 0 && text[0] == ' ') {
                text.delete(0, 1)
            }
            i = 0
            while (i < text.length - 1) {
                if (text[i] == '\n') {
                    val next = i + 1
                    if (text[next] == ' ') {
                        text.delete(next, i + 2)
                    }
                }
                i++
            }
            if (text.length > 0 && text[text.length - 1] == ' ') {
                text.delete(text.length - 1, text.length)
            }
            i = 0
            while (i < text.length - 1) {
                if (text[i] == ' ') {
                    val next = i + 1
                    if (text[next] == '\n') {
                        text.delete(i, next)
                    }
                }
                i++
            }
            if (text.length > 0 && text[text.length - 1] == '\n') {
                text.delete(text.length - 1, text.length)
            }
            // Region placement and text size are copied onto the builder after the text is
            // cleaned, just before the cue is built.
            cueBuilder.line = region.line
            cueBuilder.lineType = region.lineType
            cueBuilder.lineAnchor = region.lineAnchor
            cueBuilder.position = region.position
            cueBuilder.size = region.width
            cueBuilder.textSize = region.textSize
            cueBuilder.textSizeType = region.textSizeType
            cueBuilder.verticalType = region.verticalType
            results.add(cueBuilder.build())
        }
        return results
    }

    override fun eventTime(index: Int): Long {
        // index must lie within eventCount, or the array access throws.
        return (target as LongArray)[index]
    }

    override fun toString(): String {
        // Only tag 6 has custom text, which lists each certificate byte array Base64-encoded;
        // every other tag uses the default Object text.
        return when (opType) {
            6 -> {
                val builder = StringBuilder()
                builder.append(
                    "FontRequest {mProviderAuthority: " + (this.host as String?) +
                        ", mProviderPackage: " + (this.target as String?) +
                        ", mQuery: " + (this.secondary as String?) +
                        ", mCertificates:"
                )
                var i = 0
                while (i < (state as List<*>).size) {
                    builder.append(" [")
                    val list = (state as List<*>)[i] as List<*>
                    for (j in 0 until list.size) {
                        builder.append(" \"")
                        builder.append(Base64.encodeToString(list[j] as ByteArray, 0))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                    i++
                }
                builder.append("}mCertificatesArray: 0").toString()
            }

            else -> super.toString()
        }
    }

    fun draw(canvas: Canvas) {
        // A missing reveal or one at Float.MAX_VALUE counts as no active reveal.
        val info = state as RevealInfo?
        val noReveal = info == null || info.radius == Float.MAX_VALUE
        val paint = secondary as Paint
        val group = host as ViewGroup
        val view = target as View
        if (!noReveal) {
            (group as RevealWidget).drawActual(canvas)
            // The scrim rectangle covers the whole view, and is drawn only when the paint has
            // non-zero alpha.
            if (Color.alpha(paint.color) != 0) {
                canvas.drawRect(0.0f, 0.0f, view.width.toFloat(), view.height.toFloat(), paint)
            }
        } else {
            (group as RevealWidget).drawActual(canvas)
            if (Color.alpha(paint.color) != 0) {
                canvas.drawRect(0.0f, 0.0f, view.width.toFloat(), view.height.toFloat(), paint)
            }
        }
        // The overlay drawable is drawn only while reveal info exists, centred on the reveal
        // center, and the canvas translation is undone afterwards.
        val drawable = payload as Drawable?
        if (drawable != null && (state as RevealInfo?) != null) {
            val bounds = drawable.bounds
            val dx = (state as RevealInfo).centerX - bounds.width() / 2.0f
            val dy = (state as RevealInfo).centerY - bounds.height() / 2.0f
            canvas.translate(dx, dy)
            (payload as Drawable).draw(canvas)
            canvas.translate(-dx, -dy)
        }
    }

    fun method(method: String, body: RequestBody?) {
        // Rejects an empty method, a body-less POST, PUT, PATCH, PROPPATCH or REPORT, and a body
        // on a method that MethodRules does not permit; method and body are stored only after
        // every check passes, so a failed call keeps the previous values.
        if (method.length <= 0) {
            throw IllegalArgumentException("method.isEmpty() == true")
        }
        if (body == null) {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" ||
                method == "REPORT"
            ) {
                val message = lIiu4e28I_2.丨丨LLlI1("method ", method, " must have a request body.")
                throw IllegalArgumentException(message.toString())
            }
        } else if (!MethodRules.permitsRequestBody(method)) {
            val message = lIiu4e28I_2.丨丨LLlI1("method ", method, " must not have a request body.")
            throw IllegalArgumentException(message.toString())
        }
        target = method
        state = body
    }

    fun setOverlayDrawable(drawable: Drawable?) {
        // Invalidating the view makes the new overlay appear on the next draw.
        payload = drawable
        (target as View).invalidate()
    }

    fun setScrimColor(color: Int) {
        (secondary as Paint).color = color
        (target as View).invalidate()
    }
}
