/*
 * Drives a tab row and its indicator: syncTabs rebuilds the tabs from an adapter, onInteraction
 * keeps a stack of interaction values and animates the indicator alpha when the top of that stack
 * changes, and drawIndicator paints the indicator tinted by that alpha. dispatchTouch turns one
 * event into a batch of changes, hit-tests them, dispatches them and reports the outcome as bit
 * flags, while release clears stored pointer state. All state sits in four untyped slots plus
 * busy, and each method casts a slot to the type it needs, so the slot must hold the matching
 * object before that method runs. busy blocks reentrant dispatch and switches drawing to a clipped
 * path.
 */
package app.home.tabs

import androidx.appcompat.widget.Lli_2
import androidx.appcompat.widget.u4e28IlL1ll1_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.ui.input.pointer.ILu4e28u4e28l_2
import androidx.compose.ui.input.pointer.Llu4e281_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.recyclerview.widget.u4e28i1u4e281i_2
import androidx.viewpager2.widget.ViewPager2
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher
import com.mivatia.module_home.ui.fragment.TabTitleProvider
import com.mivatia.pastemanga.R
import com.google.android.material.tabs.TabLayout
import com.google.common.reflect.LIu4e28u4e28lu4e28l_2
import geometry.PointMath
import geometry.SizeMath
import graphics.ColorMath
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nodes.DrawingScope
import nodes.HitResults
import app.compose.modifier.MiscHelpers
import nodes.RootNode
import render.CanvasContext
import sparse.LongKeyedArray
import vectors.ItemVector
import wrappers.EmptyValue
import wrappers.FlagValue
import wrappers.NameValue
import wrappers.PredicateHolder
import wrappers.ProviderHolder
import wrappers.ResolverHolder
import wrappers.TypeValue
import wrappers.Value

class TabController {

    /**
     * Untyped slot: the two-argument constructor stores a lambda here, and each method casts it to
     * the type that method needs.
     */
    var host: Any? = null

    /**
     * Holds an Animatable after the two-argument constructor; drawIndicator reads its value and
     * onInteraction and IndicatorFadeOut animate it.
     */
    var alpha: Any? = null

    /**
     * In onInteraction this tracks the value last seen on top of the interaction stack, so the
     * alpha animation restarts only when the top changes.
     */
    var current: Any? = null

    var items: Any? = null

    /**
     * Set for the whole of dispatchTouch; while true, a nested dispatchTouch returns 0, release
     * does nothing, and drawIndicator clips its drawing.
     */
    var busy: Boolean = false

    /**
     * Leaves every slot null, so they must be assigned before any method that casts them is
     * called.
     */
    constructor()

    constructor(
        host: () -> Any?,
        busy: Boolean
    ) {
        this.host = host
        this.busy = busy
        // Starts at 0, so drawIndicator draws nothing until onInteraction raises the alpha.
        this.alpha = Animatable(0f)
        this.items = ArrayList<Value>()
    }

    fun syncTabs() {
        val tabLayout = host as TabLayout

        tabLayout.removeAllTabs()

        // Returning here leaves the tab row empty, because removeAllTabs has already run.
        val adapter = current as u4e28i1u4e281i_2? ?: return

        val count = adapter.itemCount

        for (index in 0 until count) {
            val tab = tabLayout.newTab()

            val fragment = (items as TabTitleProvider).fragment

            // Only the first two tabs get labels; tabs from index 2 on are added without text.
            when (index) {
                0 -> tab.setText(fragment.getString(R.string.home_comic))
                1 -> tab.setText(fragment.getString(R.string.home_novel))
                else -> Unit
            }

            // Adding with false keeps each new tab unselected, so selection is settled once after
            // the loop.
            tabLayout.addTab(tab, false)
        }

        // Guard needed because an empty row gives maxIndex of -1, which is not a valid tab index.
        if (count > 0) {
            val maxIndex = tabLayout.tabCount - 1

            val currentItem = (alpha as ViewPager2).currentItem

            // Clamps the pager position into the tab range, e.g. currentItem 5 with 2 tabs gives
            // maxIndex 1, so tab 1 is selected.
            val safeIndex = minOf(currentItem, maxIndex)

            // Skips selectTab when that tab is already selected, avoiding a redundant selection.
            if (safeIndex != tabLayout.selectedTabPosition) {
                tabLayout.selectTab(
                    tabLayout.getTabAt(safeIndex),
                    true
                )
            }
        }
    }

    fun drawIndicator(drawScope: DrawingScope, radius: Float, color: Long) {
        val alphaValue =
            ((alpha as Animatable<*, *>).value as Number).toFloat()

        // An alpha of 0 or below draws nothing, which is the resting state after a fade-out.
        if (alphaValue > 0f) {
            val brush =
                ColorMath.withAlpha(
                    color,
                    alphaValue
                )

            if (busy) {
                // These hold the draw area's width and height, used as the right and bottom edges
                // of the clip rectangle.
                val startX = SizeMath.width(drawScope.drawSize())

                val endX = SizeMath.height(drawScope.drawSize())

                val targetScope = drawScope.params.context

                // The save depth is taken before save so the finally block can unwind back to
                // exactly this level even if drawing throws.
                val counter = targetScope.currentSize()

                targetScope.canvas().save()

                try {
                    val layer = ((targetScope.dispatcher as ViewStateDispatcher).context as CanvasContext)

                    layer.canvas().clipRect(0f, 0f, startX, endX, 1)

                    androidx.compose.runtime.lIiu4e28I_2.Ll丨1(
                        drawScope,
                        brush,
                        radius,
                        0L,
                        124
                    )
                } finally {
                    // Runs in finally so the clip never leaks into later drawing on the same
                    // canvas.
                    MiscHelpers.restore(
                        targetScope,
                        counter
                    )
                }

                // Returning keeps the unclipped draw below from running a second time.
                return
            }

            androidx.compose.runtime.lIiu4e28I_2.Ll丨1(
                drawScope,
                brush,
                radius,
                0L,
                124
            )
        }
    }

    fun onInteraction(value: Value, scope: CoroutineScope) {

        // Only FlagValue counts as adding for the target lookup; EmptyValue and TypeValue are
        // pushed too but are matched by their own branches below.
        val isAdding = value is FlagValue

        @Suppress("UNCHECKED_CAST")
        val list = items as ArrayList<Value>

        // Flag, Empty and Type values are pushed; the four holder types remove the first entry
        // equal to their wrapped member, and a missing entry leaves the list unchanged. Pushing
        // the same value twice keeps two entries, so one removal leaves the other on top.
        when (value) {
            is FlagValue -> list.add(value)

            is NameValue -> list.remove(value.name)

            is EmptyValue -> list.add(value)

            is PredicateHolder -> list.remove(value.predicate)

            is TypeValue -> list.add(value)

            is ResolverHolder -> list.remove(value.resolver)

            is ProviderHolder -> list.remove(value.provider)

            else -> return
        }

        // An empty list yields null, which selects the fade-out branch.
        val next = list.lastOrNull()

        // Compares by equality, so an interaction that leaves the same top entry does not restart
        // any animation.
        if (current != next) {
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val alphas = (host as () -> Any?).invoke() as HexTables

                // FlagValue gives hovered, EmptyValue focused, TypeValue dragged; a removal that
                // still leaves an entry on top gives 0f.
                val targetAlpha = when {
                    isAdding -> alphas.hovered
                    value is EmptyValue -> alphas.focused
                    value is TypeValue -> alphas.dragged
                    else -> 0f
                }

                // An Empty or Type value on top uses a 45 ms tween; any other top uses
                // IndicatorSpecs.DEFAULT.
                val enterAnim =
                    if (
                        next is EmptyValue ||
                        next is TypeValue
                    ) {
                        TweenSpec<Float>(
                            durationMillis = 45,
                            easing = androidx.compose.animation.core.llliI_2.ILil
                        )
                    } else {
                        IndicatorSpecs.DEFAULT
                    }

                val task: suspend CoroutineScope.() -> Unit = {
                    @Suppress("UNCHECKED_CAST")
                    val anim =
                        (alpha as Animatable<Float, AnimationVector1D>)

                    anim.animateTo(
                        targetValue = targetAlpha,
                        animationSpec = enterAnim
                    )
                }

                // A new animateTo on the same Animatable cancels one already running, so the
                // latest interaction decides the final alpha.
                scope.launch(block = task)

            } else {
                val previous = current

                // Only a TypeValue that was on top gets a 150 ms fade-out; every other previous
                // value uses IndicatorSpecs.DEFAULT.
                val exitAnim =
                    if (
                        previous is FlagValue ||
                        previous is EmptyValue
                    ) {
                        IndicatorSpecs.DEFAULT
                    } else if (previous is TypeValue) {
                        TweenSpec<Float>(
                            durationMillis = 150,
                            easing = androidx.compose.animation.core.llliI_2.ILil
                        )
                    } else {
                        IndicatorSpecs.DEFAULT
                    }

                scope.launch {
                    IndicatorFadeOut(
                        owner = this@TabController,
                        spec = exitAnim
                    ).run()
                }
            }

            // current moves to the new top right away, before the launched animation has
            // necessarily run.
            current = next
        }
    }

    fun release() {
        // Skipped while dispatchTouch is running so pointer state is not cleared under it.
        if (busy) return

        (items as u4e28IlL1ll1_2).previousPointerInputData.clear()

        val tracker = alpha as LIu4e28u4e28lu4e28l_2

        val vector = (tracker.丨lL as Lli_2).I11li1 as ItemVector

        val count = vector.count

        // The count check is needed because a do-while runs its body once even when the vector is
        // empty.
        if (count > 0) {
            val elements = vector.elements
            var index = 0
            do {
                (elements[index] as androidx.compose.ui.input.pointer.lu4e28Li1LL_2).LlLI1()
            } while (++index < count)
        }

        ((tracker.丨lL as Lli_2).I11li1 as ItemVector).clear()
    }

    fun dispatchTouch(
        event: androidx.appcompat.app.llliI_2,
        owner: AndroidComposeView,
        callback: Boolean
    ): Int {

        // Reused as a scratch hit list for every change and cleared after each non-empty hit test.
        val pointerIds = current as HitResults?

        if (busy) {
            return 0
        }

        busy = true

        val batch = try {
            (items as u4e28IlL1ll1_2).produce(
                event,
                owner
            )
        } catch (t: Throwable) {
            // The finally block below only covers code after the batch exists, so a failing
            // produce must reset busy here before rethrowing.
            busy = false
            throw t
        }

        try {
            // Becomes false if any change has I丨L or I丨iL set; then only changes passing
            // Llu4e281_2.IL1Iii are hit-tested.
            var exclusiveFinished = true

            val changes = batch.changes as LongKeyedArray

            val total = changes.size()

            for (index in 0 until total) {
                val change =
                    changes.valueAt(index) as ILu4e28u4e28l_2

                if (change.I丨L || change.I丨iL) {
                    exclusiveFinished = false
                    break
                }
            }

            val counters =
                alpha as LIu4e28u4e28lu4e28l_2

            for (index in 0 until changes.size()) {
                val change =
                    changes.valueAt(index) as ILu4e28u4e28l_2

                if (
                    exclusiveFinished ||
                    Llu4e281_2.IL1Iii(change)
                ) {
                    val fingerCount =
                        Llu4e281_2.Ilil(
                            change.L丨1丨1丨I,
                            1
                        )

                    val callbackObj =
                        host as RootNode

                    callbackObj.hitTest(
                        change.I1I,
                        pointerIds,
                        fingerCount,
                        true
                    )

                    if (!pointerIds!!.isEmpty()) {
                        counters.I11L(
                            change.IL1Iii,
                            pointerIds,
                            Llu4e281_2.IL1Iii(change)
                        )

                        pointerIds.clear()
                    }
                }
            }

            (counters.丨lL as Lli_2).IL丨丨l()

            // Bit 1 of the result means the dispatch call reported true.
            val handled =
                if (
                    counters.丨丨LLlI1(
                        batch,
                        callback
                    )
                ) {
                    1
                } else {
                    0
                }

            // Bit 2 is added when some change has a non-zero Llu4e281_2.I丨iL result and ILil()
            // returns true; e.g. handled plus such a change gives 3.
            return if (!batch.skipConsumptionCheck) {

                var hasConsumed = false

                val recheck = changes.size()

                for (i in 0 until recheck) {

                    val change =
                        changes.valueAt(i) as ILu4e28u4e28l_2

                    val pressed =
                        PointMath.isEqual(
                            Llu4e281_2.I丨iL(
                                change,
                                true
                            ),
                            0L
                        )

                    if (
                        !pressed &&
                        change.ILil()
                    ) {
                        hasConsumed = true
                        break
                    }
                }

                (if (hasConsumed) 2 else 0) or handled

            } else {
                handled
            }

        } finally {
            // Cleared on every exit, including exceptions, so the next event is not rejected as
            // reentrant.
            busy = false
        }
    }
}
