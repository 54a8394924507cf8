/*
 * Runs one of several UI jobs, chosen by a kind fixed at construction, through three untyped slots
 * whose meaning changes from kind to kind. Kind 0 runs a call and posts its result through a
 * Handler. Kind 1 advances a scroller and reposts itself every animation frame until the fling
 * ends. Kinds 2, 3 and the default realign a pager or list to a saved page in the current chapter,
 * then post a follow-up task. Kind 4 scrolls a ComicFragment list to a saved position. Callers
 * must fill the slots with the types each kind casts to, or run throws.
 */
package app.reader

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.binding.ComicFragmentBinding
import app.binding.ComicPageFragmentBinding
import app.util.lockfree.ResultRunnable
import behavior.ScrollingHeaderBehavior
import com.mivatia.base.tools.extensions.ExceptionLogger
import com.mivatia.module_book.model.resp.comic_page.Content
import com.mivatia.module_book.ui.fragment.comic.reader.ChapterJumpTask
import com.mivatia.module_book.ui.fragment.comic.reader.ComicFragment
import com.mivatia.module_book.ui.fragment.comic.reader.ComicPageFragment
import com.mivatia.module_book.ui.fragment.comic.reader.CoroutineScope
import com.mivatia.module_book.ui.fragment.comic.reader.FlowCollector
import com.mivatia.module_book.ui.fragment.comic.reader.PageJumpTask
import com.mivatia.module_book.ui.fragment.comic.reader.PageScrollTask
import com.mivatia.module_book.ui.fragment.comic.reader.SelectionTouchLambda
import com.google.android.material.appbar.AppBarLayout
import reader.settings.ChapterInfo
import reader.settings.ChapterTitle

// Runnable whose work is chosen by [kind]: delivering a call result, stepping a fling,
// or restoring a reader's scroll position.
class ScrollTask : Runnable {
    /**
     * Selects the branch of run. Any value other than 0 to 4 falls to the realignment on a
     * ComicFragmentBinding list.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the Handler for kind 0, the behavior for kind 1, the fragment for kinds 2, 3 and the
     * default, and the Bundle key for kind 4.
     */
    @JvmField
    var target: Any? = null
    /**
     * Holds the callable for kind 0, the CoordinatorLayout for kind 1, the Bundle for kinds 2, 3
     * and the default, and the fragment for kind 4.
     */
    @JvmField
    var source: Any? = null
    /**
     * Holds the result listener for kind 0, the child view for kind 1, the Bundle key for kinds 2,
     * 3 and the default, and the Bundle for kind 4.
     */
    @JvmField
    var extra: Any? = null

    /**
     * All slots start null and must be set before run. With a null target, the Handler cast in
     * kind 0 throws.
     */
    constructor() {
        kind = 0
    }

    constructor(source: Any?, extra: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.extra = extra
        this.target = target
    }

    /**
     * Sets up the fling step. extra is the child the offset is applied to, and a null child makes
     * run do nothing.
     */
    constructor(target: ScrollingHeaderBehavior, source: CoordinatorLayout?, extra: View?) {
        kind = 1
        this.target = target
        this.source = source
        this.extra = extra
    }

    override fun run() {
        when (kind) {
            0 -> {
                var result: Any? = null
                // Any Exception from call is dropped and leaves result null, so the listener is
                // still posted to, with null.
                try {
                    result = (source as ViewVisibilityListener).call()
                } catch (e: Exception) {
                }
                (target as Handler).post(
                    ResultRunnable(
                        extra as ValueUpdateListener, 2, result
                    )
                )
            }
            1 -> {
                val child = extra as View?
                if (child != null) {
                    val behavior = target as ScrollingHeaderBehavior
                    val tmpScroller = behavior.scroller
                    // With no scroller, the step ends and is not reposted.
                    if (tmpScroller != null) {
                        // computeScrollOffset advances the scroller and returns true while the
                        // fling is still moving. In that case currY is applied and this same task
                        // is queued for the next frame.
                        if (tmpScroller.computeScrollOffset()) {
                            behavior.applyScrollOffset(this.source as CoordinatorLayout?, child, tmpScroller.currY)
                            child.postOnAnimation(this)
                        } else {
                            // Once the fling has finished, llI on the base behavior runs once, and
                            // the layout method is called only when the layout's flag is set.
                            val parent = this.source as CoordinatorLayout?
                            val layout = child as AppBarLayout
                            (behavior as AppBarLayout.BaseBehavior<AppBarLayout>).llI(parent, layout)
                            if (layout.丨丨LLlI1) {
                                layout.iI丨LLL1(layout.I丨iL(AppBarLayout.BaseBehavior.L11丨丨丨1(parent)))
                            }
                        }
                    }
                }
            }
            2 -> {
                // extra is the key into the Bundle. A missing key gives getInt's default of 0.
                val chapterIndex = (source as Bundle?)!!.getInt(extra as String?)
                val fragment = target as ComicPageFragment?
                if (fragment!!.adapter != null && fragment.adapter!!.itemCount == 0) {
                    return
                }
                val adapter = fragment.adapter
                if (adapter == null) {
                    ExceptionLogger.log("Adapter is null!")
                    throw NullPointerException()
                }
                val items = adapter.items
                // Lists of four items or fewer are left where they are.
                if (items.size <= 4) {
                    return
                }
                // The item at the pager's current position anchors the calculation. indexOf
                // returns the first equal item, so a repeated item can give a smaller index than
                // the current position.
                val currentTitle = items[ExceptionLogger.currentPosition((fragment.binding as ComicPageFragmentBinding?)!!.pager)]
                val titleIndex = items.indexOf(currentTitle)
                val chapterID: Int
                val chapterPagePos: Int
                if (currentTitle is ChapterTitle) {
                    chapterID = currentTitle.mChapterID
                    // A title item's page position is used as is, whereas a Content item's
                    // position is shifted by one.
                    chapterPagePos = currentTitle.mChapterPagePos
                } else if (currentTitle is Content) {
                    chapterID = currentTitle.mChapterID
                    chapterPagePos = currentTitle.mChapterPagePos + 1
                } else {
                    ExceptionLogger.log("unknow item type!")
                    throw NullPointerException()
                }
                (fragment.binding as ComicPageFragmentBinding?)!!.pager.scrollToPosition(titleIndex - chapterPagePos + chapterIndex)
                (fragment.binding as ComicPageFragmentBinding?)!!.pager.post(
                    PageScrollTask(
                        fragment,
                        chapterIndex,
                        chapterID,
                        1
                    )
                )
            }
            3 -> {
                // Same realignment as kind 2, but target is a FlowCollector and the follow-up is a
                // ChapterJumpTask.
                val chapterIndex = (source as Bundle?)!!.getInt(extra as String?)
                val fragment = target as FlowCollector?
                if (fragment!!.adapter != null && fragment.adapter!!.itemCount == 0) {
                    return
                }
                val adapter = fragment.adapter
                if (adapter == null) {
                    ExceptionLogger.log("Adapter is null!")
                    throw NullPointerException()
                }
                val items = adapter.items
                if (items.size <= 4) {
                    return
                }
                val currentTitle = items[ExceptionLogger.currentPosition((fragment.binding as ComicPageFragmentBinding?)!!.pager)]
                val titleIndex = items.indexOf(currentTitle)
                val chapterID: Int
                val chapterPagePos: Int
                if (currentTitle is ChapterTitle) {
                    chapterID = currentTitle.mChapterID
                    chapterPagePos = currentTitle.mChapterPagePos
                } else if (currentTitle is Content) {
                    chapterID = currentTitle.mChapterID
                    chapterPagePos = currentTitle.mChapterPagePos + 1
                } else {
                    ExceptionLogger.log("unknow item type!")
                    throw NullPointerException()
                }
                (fragment.binding as ComicPageFragmentBinding?)!!.pager.scrollToPosition(titleIndex - chapterPagePos + chapterIndex)
                (fragment.binding as ComicPageFragmentBinding?)!!.pager.post(
                    ChapterJumpTask(
                        fragment,
                        chapterIndex,
                        chapterID,
                        1
                    )
                )
            }
            4 -> {
                val fragment = source as ComicFragment?
                if ((fragment!!.adapter != null && fragment.adapter!!.itemCount > 2)) {
                    // In this kind the Bundle sits in extra and its key in target, the reverse of
                    // kinds 2 and 3.
                    val localTitlePosition = (extra as Bundle?)!!.getInt(target as String?)
                    ComicFragment.bindingOf(fragment).list.scrollToPosition(localTitlePosition)
                    ComicFragment.bindingOf(fragment)
                        .list.post(CoroutineScope(fragment, 0))
                }
            }
            else -> {
                // These casts are to non-null types, so a null Bundle, key or fragment throws at
                // the cast itself.
                val chapterIndex = (source as Bundle).getInt(extra as String)
                val fragment = target as SelectionTouchLambda
                if (fragment.adapter != null && fragment.adapter!!.itemCount == 0) {
                    return
                }
                val adapter = fragment.adapter
                if (adapter == null) {
                    ExceptionLogger.log("Adapter is null!")
                    throw NullPointerException()
                }
                val items = adapter.items
                if (items.size <= 4) {
                    return
                }
                // Reads the fragment's ComicFragmentBinding list rather than a pager, and checks
                // for ChapterInfo instead of ChapterTitle as the chapter heading.
                val currentTitle = items[ExceptionLogger.currentPosition((fragment.binding as ComicFragmentBinding).list)]
                val titleIndex = items.indexOf(currentTitle)
                val chapterID: Int
                val chapterPagePos: Int
                when (currentTitle) {
                    is ChapterInfo -> {
                        chapterID = currentTitle.mChapterID
                        chapterPagePos = currentTitle.mChapterPagePos
                    }
                    is Content -> {
                        chapterID = currentTitle.mChapterID
                        chapterPagePos = currentTitle.mChapterPagePos + 1
                    }
                    else -> {
                        ExceptionLogger.log("unknow item type!")
                        throw NullPointerException()
                    }
                }
                (fragment.binding as ComicFragmentBinding).list.scrollToPosition(titleIndex - chapterPagePos + chapterIndex)
                (fragment.binding as ComicFragmentBinding).list.post(
                    PageJumpTask(
                        fragment,
                        titleIndex,
                        chapterIndex,
                        chapterID
                    )
                )
            }
        }
    }
}
