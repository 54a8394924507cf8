// Stand-in for Jetpack Compose UI's ComposeView (not served here): composes its content into
// nodes, shows them as a tree of real android views (texts, images, rows, columns, clickable
// views) and composes again after a state it shows changes.
package androidx.compose.ui.platform

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Invalidations
import androidx.compose.runtime.u4e28lu4e28_2
import androidx.compose.ui.AlignElement
import androidx.compose.ui.Alignment
import androidx.compose.ui.AlphaElement
import androidx.compose.ui.BackgroundElement
import androidx.compose.ui.ClickableElement
import androidx.compose.ui.DrawElement
import androidx.compose.ui.LayerElement
import androidx.compose.ui.PaddingElement
import androidx.compose.ui.SizeElement
import androidx.compose.ui.WeightElement
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.LayoutNode

/** The context and the density that every composition sees. */
@JvmField val LocalContext = u4e28lu4e28_2<Context> { error("CompositionLocal LocalContext not present") }

class ComposeView(context: Context) : FrameLayout(context) {
    private val handler = Handler(Looper.getMainLooper())
    private val composer = ComposerImpl { schedule() }
    private val root = LayoutNode()
    private var content: ((Composer, Int) -> Unit)? = null
    private var scheduled = false
    private val listener: () -> Unit = { schedule() }
    private val density = resources.displayMetrics.density

    @Suppress("UNCHECKED_CAST")
    fun setContent(content: Function2<*, *, *>) {
        this.content = content as (Composer, Int) -> Unit
        Invalidations.listeners.add(listener)
        recompose()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Invalidations.listeners.remove(listener)
        // After a detach the invalidation listener is gone and nothing adds it back, so state
        // changes stop reaching this view even if it is attached again. Compose's ComposeView
        // creates its composition again on reattach when content was set.
        composer.dispose()
    }

    /**
     * Changes are batched into one recompose posted to the main looper's handler. Compose instead
     * recomposes on the next frame through its frame clock.
     */
    private fun schedule() {
        if (scheduled) return
        scheduled = true
        handler.post { if (scheduled) recompose() }
    }

    private fun recompose() {
        scheduled = false
        val body = content ?: return
        composer.compose(root, RootLocals.of(context), body)
        // Every recompose drops all child views and builds new ones from the nodes, so state held
        // by a view, such as focus or scroll position, does not outlive a recompose. Compose keeps
        // its nodes and draws them in a single AndroidComposeView.
        removeAllViews()
        for (child in root.children) addView(build(child), params(child, this))
    }

    private fun px(dp: Float) = (dp * density).toInt()

    /**
     * Each node becomes a stock Android widget here: a TextView, ImageView, LinearLayout or
     * FrameLayout. Compose measures and draws text and images itself, without child views.
     */
    private fun build(node: LayoutNode): View {
        val policy = node.policy as? LayoutNode.Policy
        val view: View = when {
            node.text != null -> TextView(context).apply {
                text = node.text
                textSize = node.textSizeSp
                node.textColor?.let { setTextColor(it.toInt()) }
                if (node.bold) setTypeface(typeface, Typeface.BOLD)
                maxLines = node.maxLines
            }
            node.isImage -> ImageView(context).apply {
                if (node.bitmap != null) setImageBitmap(node.bitmap)
                else setImageDrawable(ColorDrawable((node.tint ?: node.placeholder).toInt()))
                scaleType = ImageView.ScaleType.FIT_XY
                tag = node.imageUrl
                contentDescription = node.imageUrl
            }
            policy != null && policy.orientation != LayoutNode.Policy.BOX -> NodeLinear(context).apply {
                orientation = if (policy.orientation == LayoutNode.Policy.ROW) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
                gravity = policy.gravity
            }
            node.pager != null -> PagerFrame(context, node.pager!!)
            else -> NodeFrame(context)
        }
        if (view is ViewGroup) {
            node.children.forEachIndexed { index, child ->
                val lp = params(child, view)
                if (policy != null && policy.spacingDp > 0 && index > 0 && lp is LinearLayout.LayoutParams) {
                    if (policy.orientation == LayoutNode.Policy.ROW) lp.leftMargin += px(policy.spacingDp)
                    else lp.topMargin += px(policy.spacingDp)
                }
                view.addView(build(child), lp)
            }
        }
        decorate(view, node)
        return view
    }

    private fun decorate(view: View, node: LayoutNode) {
        var l = 0; var t = 0; var r = 0; var b = 0
        var color: Long? = null
        val draws = ArrayList<Function1<*, *>>()
        val overlays = ArrayList<Function1<*, *>>()
        for (element in node.modifier.elements) {
            when (element) {
                is PaddingElement -> {
                    l += px(element.start.value); t += px(element.top.value)
                    r += px(element.end.value); b += px(element.bottom.value)
                }
                is BackgroundElement -> color = element.color
                is DrawElement -> (if (element.over) overlays else draws).add(element.block)
                is AlphaElement -> view.alpha *= element.alpha
                is ClickableElement -> view.setOnClickListener { element.onClick() }
                is LayerElement -> if (element.isOffset) {
                    val offset = (element.block.call(Density(density)) as unit.IntOffset).packed
                    view.translationX = (offset shr 32).toInt().toFloat()
                    view.translationY = offset.toInt().toFloat()
                } else {
                    val layer = GraphicsLayer()
                    element.block.call(layer)
                    view.alpha *= layer.alpha
                    view.scaleX = layer.scaleX
                    view.scaleY = layer.scaleY
                }
            }
        }
        view.setPadding(l, t, r, b)
        if (color != null || draws.isNotEmpty()) view.background = NodeBackground(color, draws, density)
        if (overlays.isNotEmpty()) view.foreground = NodeBackground(null, overlays, density)
    }

    private fun params(node: LayoutNode, parent: ViewGroup): ViewGroup.LayoutParams {
        var width = ViewGroup.LayoutParams.WRAP_CONTENT
        var height = ViewGroup.LayoutParams.WRAP_CONTENT
        var weight = 0f
        var gravity = -1
        // A row or column with weighted children takes all the room it is given, as in Compose.
        val policy = node.policy as? LayoutNode.Policy
        if (policy != null && node.children.any { child -> child.modifier.elements.any { it is WeightElement } }) {
            if (policy.orientation == LayoutNode.Policy.ROW) width = ViewGroup.LayoutParams.MATCH_PARENT
            if (policy.orientation == LayoutNode.Policy.COLUMN) height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        for (element in node.modifier.elements) {
            when (element) {
                is SizeElement -> {
                    if (element.fillWidth > 0f) width = ViewGroup.LayoutParams.MATCH_PARENT
                    if (element.fillHeight > 0f) height = ViewGroup.LayoutParams.MATCH_PARENT
                    element.width?.let { width = px(it.value) }
                    element.height?.let { height = px(it.value) }
                }
                is WeightElement -> weight = element.weight
                is AlignElement -> gravity = (element.alignment as? Alignment)?.gravity ?: -1
            }
        }
        return if (parent is LinearLayout) {
            val horizontal = parent.orientation == LinearLayout.HORIZONTAL
            LinearLayout.LayoutParams(if (weight > 0 && horizontal) 0 else width, if (weight > 0 && !horizontal) 0 else height, weight)
        } else {
            FrameLayout.LayoutParams(width, height, if (gravity == -1) Gravity.TOP or Gravity.START else gravity)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun Function1<*, *>.call(arg: Any): Any? = (this as Function1<Any, Any?>).invoke(arg)

    /** A pager's view; the ComposeView turns a horizontal drag over it into its state's page offset. */
    private class PagerFrame(context: Context, val state: pager.BannerPagerState) : NodeFrame(context)

    private var dragged: PagerFrame? = null
    private var dragging = false
    private var downX = 0f

    /**
     * A drag that starts over a pager moves its page offset and lifting the finger settles it; the
     * pager's state keeps the drag while composing again replaces the views.
     */
    override fun dispatchTouchEvent(event: android.view.MotionEvent): Boolean {
        // A horizontal drag over a pager is taken over here, at the view level. In Compose, the
        // pager's own pointer input handles the drag.
        when (event.actionMasked) {
            android.view.MotionEvent.ACTION_DOWN -> {
                dragged = pagerAt(this, event.x.toInt(), event.y.toInt())
                dragging = false
                downX = event.x
            }
            android.view.MotionEvent.ACTION_MOVE -> dragged?.let {
                if (!dragging) {
                    dragging = true
                    val cancel = android.view.MotionEvent.obtain(event)
                    cancel.action = android.view.MotionEvent.ACTION_CANCEL
                    super.dispatchTouchEvent(cancel)
                }
                it.state.drag((downX - event.x) / it.width.coerceAtLeast(1))
                return true
            }
            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragged?.state?.release()
                dragged = null
                dragging = false
                return true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /** The pager under the point (x, y) of this view, if any. */
    private fun pagerAt(view: View, x: Int, y: Int): PagerFrame? {
        val rect = android.graphics.Rect(0, 0, view.width, view.height)
        if (view !== this) offsetDescendantRectToMyCoords(view, rect)
        if (!rect.contains(x, y)) return null
        if (view is PagerFrame) return view
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) pagerAt(view.getChildAt(i), x, y)?.let { return it }
        return null
    }

    /** A box: a child that fills a side makes the box take all the room it is given on that side, as in Compose. */
    private open class NodeFrame(context: Context) : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
            super.onMeasure(filled(this, widthMeasureSpec) { it.width }, filled(this, heightMeasureSpec) { it.height })
    }

    /** A row or a column, filling like a box. */
    private class NodeLinear(context: Context) : LinearLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
            super.onMeasure(filled(this, widthMeasureSpec) { it.width }, filled(this, heightMeasureSpec) { it.height })
    }

    /** The scope a graphics-layer block sets alpha and scale on. */
    class GraphicsLayer : graphics.GraphicsLayerScope()

    /** The density an offset block reads. */
    class Density(density: Float) : unit.DensityScope(density)

    /** A view's background: its colour, then the drawing blocks of its modifiers. */
    private class NodeBackground(val color: Long?, val draws: List<Function1<*, *>>, val density: Float) : Drawable() {
        override fun draw(canvas: Canvas) {
            color?.let { canvas.drawColor(it.toInt()) }
            val scope = DrawScope(canvas, bounds.width().toFloat(), bounds.height().toFloat(), density)
            @Suppress("UNCHECKED_CAST")
            for (block in draws) (block as Function1<Any, Any?>).invoke(scope)
        }

        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}

/** [spec], made exact when a child of [group] fills that side. */
private fun filled(group: ViewGroup, spec: Int, side: (ViewGroup.LayoutParams) -> Int): Int {
    val fill = (0 until group.childCount).any { side(group.getChildAt(it).layoutParams) == ViewGroup.LayoutParams.MATCH_PARENT }
    return if (fill && View.MeasureSpec.getMode(spec) == View.MeasureSpec.AT_MOST) View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(spec), View.MeasureSpec.EXACTLY) else spec
}

/** The composition locals a ComposeView provides at its root. */
object RootLocals {
    val extra = ArrayList<(Context) -> Pair<Any, Any?>>()

    fun of(context: Context): Map<Any, Any?> {
        val map = HashMap<Any, Any?>()
        // Only the context, the density and the registered extras are provided. Compose's root
        // also provides other locals, such as LocalConfiguration and LocalLifecycleOwner.
        map[LocalContext] = context
        map[LocalDensity] = density.ScreenDensity(context.resources.displayMetrics.density)
        for (provider in extra) provider(context).let { map[it.first] = it.second }
        return map
    }
}
