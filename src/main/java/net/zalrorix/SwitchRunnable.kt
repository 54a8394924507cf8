/*
 * Runs one of many unrelated jobs on a single target object, chosen by an integer code fixed at
 * construction. run() casts the target to the type its branch expects and works only through that
 * object and a few global helpers, so branches share no state with each other. Some branches
 * finish UI work, such as filling a book detail page, hiding views or showing empty-search tips.
 * Others cancel load jobs, count down pending tasks, replay a hover event, deliver loaded values
 * to callbacks or diff semantics snapshots. The secondary constructor wraps a fragment strict-mode
 * Violation, so running that runnable rethrows it.
 */
package net.zalrorix

import android.os.Trace
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.iI1L1u4e28Ll_2
import androidx.compose.ui.platform.lLIL1_2
import androidx.compose.ui.platform.u4e28iIu4e28u4e28LLl_2
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Iu4e28Ii_2
import androidx.lifecycle.Lifecycle
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView

import com.mivatia.base.tools.extensions.StringExtensions
import com.mivatia.base.tools.extensions.ViewExtensions
import com.mivatia.mangax.tools.extensions.ConversionUtils
import com.mivatia.module_anime.ui.fragment.CoverProgressTask
import com.mivatia.module_book.ui.activity.ComicActivity
import com.mivatia.module_book.ui.fragment.BookInfoFragmentGroupTask
import com.mivatia.module_book.ui.fragment.comic.ComicCoverListener
import com.mivatia.module_book.ui.fragment.comic.ComicInfoFragment
import com.mivatia.module_book.ui.fragment.comic.ComicStatusTask
import com.mivatia.module_book.ui.fragment.comic.reader.ComicReaderFragment
import com.mivatia.module_book.ui.fragment.comic.reader.ComicPageHorizontalFragment
import com.mivatia.module_book.ui.fragment.comic.reader.ComicPageVerticalFragment
import com.mivatia.module_book.ui.fragment.comic.reader.ComicStriptFragment
import com.mivatia.module_book.ui.fragment.novel.NovelCoverListener
import com.mivatia.module_book.ui.fragment.novel.NovelInfoFragment
import com.mivatia.module_book.ui.fragment.novel.NovelStatusTask
import com.mivatia.module_book.ui.viewmodel.BookLoadTask
import com.mivatia.module_home.ui.fragment.HomeFragment
import com.mivatia.module_home.ui.fragment.SearchComicFragment
import com.mivatia.module_home.ui.fragment.SearchNovelFragment
import com.mivatia.pastemanga.R
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import com.google.common.reflect.LIu4e28u4e28lu4e28l_2

import java.io.ByteArrayInputStream

import app.binding.ComicDetailBinding
import app.binding.ReaderActivityBinding
import app.binding2.FragmentHomeFrameLayout
import app.binding2.FragmentSearchComic
import app.binding2.FragmentSearchNovel
import app.config.AppSettings
import kotlinx.coroutines.Dispatchers
import app.ui.dispatch.ViewActionRunnable
import app.context.AppContext
import kotlinx.coroutines.launch
import app.binding2.SettingsBinding as DialogContentBinding
import androidx.emoji2.text.FontBuffers
import headers.EmojiLoadResult
import imageloader.ImageLoaderImpl
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import imagerequest.ImageRequestTargets
import nodes.SemanticsKeys
import pages.PageLoader2
import semantics.SemanticsChangeTracker
import streams.ByteInputHandler
import tasks.PendingTaskTracker
import typeface.TypefaceBuilder

/** Runs one of several small tasks on [target], chosen by [action]. */
class SwitchRunnable(val target: Any, val action: Int) : Runnable {

    /**
     * Builds a runnable whose action is 29, which no numbered branch of run() matches, so running
     * it reaches the else branch and throws violation; tag is neither stored nor read.
     */
    constructor(tag: String, violation: Violation) : this(violation, 29)

    /**
     * Exactly one branch runs per call. A target of the wrong type fails with ClassCastException
     * before that branch does any work, and repeated runs redo the work against the target's
     * current fields.
     */
    override fun run() {
        when (action) {
            0 -> {
                // Loads emoji font data for the task and reports the outcome to the task's
                // callback, either as a built result or as a throwable.
                var semaphore = target as BitmapTask
                // A null callback means there is nobody to report to, so the fetch is skipped
                // entirely; the check takes the same lock that guards the later reads of callback.
                synchronized(semaphore.lock) {
                    if (semaphore.callback == null) {
                        return
                    }
                }
                try {
                    // From here on, any exception, including the status and file checks below,
                    // lands in the catch block and goes to the callback instead of escaping run().
                    val fontRequest = semaphore.fetch()
                    val stateCode = fontRequest.code
                    if (stateCode == 2) {
                        synchronized(semaphore.lock) {
                        }
                    }
                    // Only code 0 continues. For example, code 1 or 2 throws with the code in the
                    // message, and the catch below turns that into a failure report.
                    if (stateCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($stateCode)")
                    }
                    val result = try {
                        // The two trace sections nest, and each finally closes the section opened
                        // just before it, so begin and end stay paired even when building the
                        // typeface or reading the metadata throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fontRequestArray = arrayOf(fontRequest)
                        val bitres = TypefaceBuilder.instance.fromFonts(semaphore.context, fontRequestArray, 0)
                        val rawFontResult = FontBuffers.mapFont(semaphore.context, fontRequest.uri)
                        // Both the typeface and the mapped font buffer are needed to build the
                        // result; if either is null, the load is treated as a file failure.
                        if (rawFontResult == null || bitres == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            val result2 = FontBuffers.readMetadata(rawFontResult)
                            EmojiLoadResult(bitres, result2)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }

                    // The callback is read again under the lock at delivery time, so a callback
                    // that became null during the load receives nothing.
                    synchronized(semaphore.lock) {
                        var listener = semaphore.callback
                        if (listener != null) {
                            listener.丨丨丨丨(result)
                        }
                    }
                    // deliver() follows both the success report and the failure report, so it runs
                    // on every path past the early return.
                    semaphore.deliver()
                } catch (throwable: Throwable) {
                    // Failures reach the callback's il丨l丨 method with the original throwable,
                    // whether it came from fetch, the status check, the file check or the metadata
                    // read.
                    synchronized(semaphore.lock) {
                        var listener = semaphore.callback
                        if (listener != null) {
                            listener.il丨l丨(throwable)
                        }
                    }
                    semaphore.deliver()
                }
            }
            1 -> {
                RippleHostView.IL1Iii(target as RippleHostView)
            }
            2 -> {
                // The loop below runs only when the field held in surface is set; the releases
                // after it run either way.
                var surfaceView = target as SphericalGLSurfaceView
                var surface = surfaceView.L丨lLLL
                if (surface != null) {
                    for (renderer in surfaceView.iIlLiL) {
                        (renderer as androidx.media3.exoplayer.llliI_2).iIlLiL.Lil丨I丨(null)
                    }
                }

                var surfaceTexture = surfaceView.丨丨丨1丨
                surfaceTexture?.release()
                surface?.release()

                // Clearing both fields makes a repeated run do nothing, since the null-safe
                // release calls then skip.
                surfaceView.丨丨丨1丨 = null
                surfaceView.L丨lLLL = null
            }
            3 -> {
                var list = target as PageLoader2
                list.combineBuffers()
            }
            4 -> {
                var tracker = target as PendingTaskTracker
                var lock = tracker.lock
                // The decrement and the checks run under tracker.lock, so concurrent completions
                // each see their own count. Once invalidated is set, completions no longer change
                // the count.
                synchronized(lock) {
                    if (!tracker.invalidated) {
                        tracker.pendingTasks -= 1
                        val remaining = tracker.pendingTasks
                        // Zero releases the tracker, a negative count is reported as
                        // IllegalStateException, and a positive count waits. For example,
                        // pendingTasks 1 drops to 0 and release() runs, while a run starting from
                        // 0 drops to -1 and notifies instead.
                        if (remaining <= 0L) {
                            if (remaining >= 0L) {
                                tracker.release()
                            } else {
                                tracker.notifyInvalidated(IllegalStateException())
                            }
                        }
                    }
                }
            }
            5 -> {
                var pivot = target as androidx.activity.Llu4e281_2
                // The stored runnable runs at most once, because the field is cleared right after
                // it; later runs find null. If run() throws, the field stays set.
                var runnable = pivot.I11li1
                if (runnable != null) {
                    runnable.run()
                    pivot.I11li1 = null
                }
            }
            6 -> {
                androidx.activity.LlLI1.IL1Iii(target as androidx.activity.LlLI1)
            }
            7 -> {
                var view = target as AndroidComposeView
                // hoverExitReceived is reset before the checks, so it stays false even when a
                // check below throws.
                view.hoverExitReceived = false
                // previousMotionEvent must be non-null here, or the !! throws
                // NullPointerException; any event whose masked action is not ACTION_HOVER_EXIT is
                // rejected before dispatch.
                var event = view.previousMotionEvent!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.sendMotionEvent(event)
            }
            8 -> {
                var prefs = target as u4e28iIu4e28u4e28LLl_2
                // Layout is brought up to date first, so the semantics check that follows works on
                // the measured tree; each step has its own trace section, closed in finally.
                Trace.beginSection("measureAndLayout")
                try {
                    prefs.I丨L.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    prefs.IL丨丨l()
                } finally {
                    Trace.endSection()
                }
                // The flag is cleared only after both steps return; if either one throws, the flag
                // keeps its previous value.
                prefs.丨iI丨丨LLl = false
            }
            9 -> {
                var archPath = target as Iu4e28Ii_2
                var count = archPath.I11li1
                var lifecycleRegistry = archPath.丨l丨
                // A zero count marks the pause as sent and dispatches ON_PAUSE.
                if (count == 0) {
                    archPath.丨lL = true
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // The stop check reads 丨lL after the pause step. With both counts zero, one run
                // sends ON_PAUSE and then ON_STOP, the order the lifecycle requires, and sets
                // I11L.
                if (archPath.iIlLiL == 0 && archPath.丨lL) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    archPath.I11L = true
                }
            }
            10 -> {
                ByteInputHandler.handle(target as ByteArrayInputStream)
            }
            11 -> {
                var context = target as com.airbnb.lottie.I11L_2
                var semaphore = context.iI
                var listener = context.l1IIi1丨

                // With no listener, the semaphore is never touched and nothing is delivered.
                if (listener != null) {
                    var acquired = false
                    try {
                        // The permit is held while the value is computed and handed to the
                        // listener. acquired records whether acquire() returned, so finally
                        // releases only a permit that was actually taken.
                        semaphore.acquire()
                        acquired = true
                        listener.accept(context.I11li1.IL1Iii())
                    } catch (exc: InterruptedException) {
                        // interrupted while waiting for the permit; nothing is delivered or released
                    } finally {
                        if (acquired) semaphore.release()
                    }
                }
            }
            12 -> {
                var semaphore = target as com.airbnb.lottie.LL1IL<*>
                // Nothing happens when I丨L is null. A non-null IL1Iii value goes to every
                // listener; otherwise ILil is passed to I1I.
                var result = semaphore.I丨L
                if (result != null) {
                    var value = result.IL1Iii
                    if (value != null) {
                        synchronized(semaphore) {
                            // Listeners are called on a copy taken while holding the monitor, so a
                            // listener that adds or removes entries of IL1Iii does not disturb
                            // this loop.
                            var list = ArrayList(semaphore.IL1Iii)
                            var it = list.iterator()
                            while (it.hasNext()) {
                                @Suppress("UNCHECKED_CAST")
                                var listener = it.next() as com.airbnb.lottie.u4e28lu4e28_2<Any?>
                                listener.Ilil(value)
                            }
                        }
                    } else {
                        semaphore.I1I(result.ILil)
                    }
                }
            }
            13 -> {
                var comicActivity = target as ComicActivity

                var comicContent = (comicActivity.binding as ReaderActivityBinding).contentLayout
                // Gone, so the reader content also stops taking layout space.
                comicContent.setVisibility(View.GONE)

                // After hiding the content, the activity also drops its reference held in
                // lastTaskRef.
                comicActivity.lastTaskRef = null
            }
            14 -> {
                var infoFragment = target as ComicInfoFragment
                var book = infoFragment.viewModel
                var value = book.comicInfo

                // The page is filled only when both the view model's comicInfo and its mComic are
                // non-null; a run while either is null does nothing.
                if (value != null) {
                    val comicInfo = value.mComic
                    if (comicInfo != null) {
                        var groups = value.mGroups
                        // Without groups, the secondary tab row is hidden. With groups, tabs are
                        // built only once, guarded by groupsAdded, so repeated runs add no
                        // duplicates.
                        if (groups == null) {
                            (infoFragment.binding as ComicDetailBinding).secondTabLayout.setVisibility(View.GONE)
                        } else {
                            if (!infoFragment.groupsAdded) {
                                for (entry in groups.entries) {
                                    var groupData = entry.value
                                    val secondTabLayout = (infoFragment.binding as ComicDetailBinding).secondTabLayout
                                    var tab = secondTabLayout.newTab()
                                    // The tab's tag carries the group's path word. Its label is
                                    // set directly, or, with translation on,
                                    // BookInfoFragmentGroupTask receives the name and tab in the
                                    // fragment's lifecycle scope.
                                    tab.tag = groupData.mPathWord
                                    val lifecycleScope = infoFragment.lifecycleScope
                                    var groupName = groupData.mName
                                    if (!AppSettings.translationEnabled) {
                                        tab.setText(groupName)
                                    } else {
                                        lifecycleScope.launch(
                                            block = BookInfoFragmentGroupTask(groupName, null, tab))
                                    }

                                    val tabLayout = (infoFragment.binding as ComicDetailBinding).secondTabLayout
                                    // Only the first tab added is selected, because flag is true
                                    // only while the layout is empty. With three groups, the first
                                    // addTab selects its tab and the other two do not.
                                    var flag = tabLayout.tabCount == 0
                                    tabLayout.addTab(tab, flag)
                                }
                                infoFragment.groupsAdded = true

                                var fragmentComicInfoScroll = infoFragment.binding as ComicDetailBinding
                                // The row is revealed once, after all its tabs are in place.
                                ViewExtensions.animateShow(fragmentComicInfoScroll.secondTabLayout, 300L)
                            }
                        }

                        var bookViewModel = infoFragment.viewModel
                        var viewModelScope = bookViewModel.viewModelScope

                        // The detail load runs on Dispatchers.IO in the view model's scope. Its
                        // argument 1 matches the 1 given to CoverProgressTask below; the novel
                        // branch passes 2 in both places.
                        viewModelScope.launch(Dispatchers.IO,
                            block = BookLoadTask(bookViewModel, comicInfo.mUuid, 1, null))

                        val literal = ConversionUtils.toLiteral(comicInfo.mCover)
                        // The progress task is registered under the same literal that becomes the
                        // image request's data, and the value returned is kept in imageRequest.
                        val tempRequest = android.support.v4.media.session.ILil_2.registerProgressTask(literal,
                            CoverProgressTask(infoFragment, 1))
                        infoFragment.imageRequest = tempRequest

                        var loaderInstance = ImageLoaderProvider.get(AppContext.application)

                        // mContext!! throws if the fragment has no context, before any request is
                        // enqueued.
                        var context = infoFragment.mContext!!
                        var loaderBuilder = ImageRequestBuilder(context)

                        loaderBuilder.listener = ComicCoverListener(infoFragment)
                        loaderBuilder.data = literal

                        val fragmentComicDetail = infoFragment.binding as ComicDetailBinding
                        var reqTarget = fragmentComicDetail.coverImage

                        ImageRequestTargets.into(loaderBuilder, reqTarget)

                        // The built request targets the cover image view and is queued on the
                        // application-wide loader, with ComicCoverListener receiving its outcome.
                        var imageRequest = loaderBuilder.build()

                        (loaderInstance as ImageLoaderImpl).enqueue(imageRequest)

                        var fragmentComicDetail2 = infoFragment.binding as ComicDetailBinding
                        val authors = comicInfo.mAuthor
                        // Author names are joined with the default joinToString separator, so
                        // authors A and B give "A, B" inside the book_author string.
                        val author = infoFragment.getString(R.string.book_author,
                            authors.joinToString { it.mName })

                        fragmentComicDetail2.titleView.setText(author)

                        val popular = ConversionUtils.formatPopular(comicInfo.mPopular)
                        val hot = infoFragment.getString(R.string.book_hot, popular)
                        fragmentComicDetail2.dateView.setText(hot)

                        val datetimeUpdated = comicInfo.mDatetimeUpdated
                        val def = infoFragment.getString(R.string.book_update, datetimeUpdated)
                        fragmentComicDetail2.updatedView.setText(def)

                        val statusValue = comicInfo.mStatus.mValue
                        // Status 0 is coloured green and 1 red, while any other value shows ". .
                        // .". The result keeps its colour span when set as text.
                        val builder: Any = when (statusValue) {
                            0 -> {
                                val statusResult = infoFragment.getString(R.string.BookComicStatus,
                                    comicInfo.mStatus.mDisplay)
                                val fragmentContext = infoFragment.mContext!!
                                val colorVal = fragmentContext.getColor(R.color.book_green)
                                ConversionUtils.colorize(colorVal, statusResult)
                            }
                            1 -> {
                                val statusResult = infoFragment.getString(R.string.BookComicStatus,
                                    comicInfo.mStatus.mDisplay)
                                val fragmentContext = infoFragment.mContext!!
                                val colorVal = fragmentContext.getColor(R.color.book_red)
                                ConversionUtils.colorize(colorVal, statusResult)
                            }
                            else -> ". . ."
                        }

                        // From here, the status is handled as a CharSequence, whether it carries a
                        // colour or is the plain placeholder.
                        val statusString = builder as CharSequence
                        // With translation off, every text view is filled here at once. With it
                        // on, ComicStatusTask receives the fragment, the comic and the status text
                        // instead, and this path adds no theme chips.
                        if (!AppSettings.translationEnabled) {
                            val chapter = infoFragment.getString(R.string.book_new_chapter,
                                comicInfo.mLastChapter.mName)
                            fragmentComicDetail2.descriptionView.setText(chapter)
                            fragmentComicDetail2.sourceView.setText(statusString)
                            fragmentComicDetail2.statusView.setText(comicInfo.mName)
                            val brief = StringExtensions.toDisplayLiteral(comicInfo.mBrief)
                            fragmentComicDetail2.countView.setText(brief)

                            val tagGroup = fragmentComicDetail2.tagGroup

                            // One chip is appended to tagGroup for each theme. Each chip's text
                            // size and stroke width come from dimension resources passed through
                            // ViewExtensions with the application, and the chip is not clickable.
                            for (mThemeVar in comicInfo.mTheme) {
                                val chipContext = infoFragment.mContext!!
                                val chip = Chip(chipContext)
                                chip.setText(mThemeVar.mName)
                                val baseApp = AppContext.application
                                val size = infoFragment.resources.getDimension(R.dimen.base_sp12_5)
                                chip.setTextSize(ViewExtensions.toTextSize(baseApp, size))
                                val strokeSize = infoFragment.resources.getDimension(R.dimen.base_dp1)
                                chip.setChipStrokeWidth(ViewExtensions.toStrokeWidth(baseApp, strokeSize))
                                chip.setClickable(false)
                                tagGroup.addView(chip)
                            }
                        } else {
                            val lifecycleScope = infoFragment.lifecycleScope
                            var statusVal = statusString
                            lifecycleScope.launch(
                                block = ComicStatusTask(infoFragment, comicInfo, statusVal, null))
                        }

                    }
                }
            }
            15 -> {
                // Cancels the reader's pending load job, if there is one; with no job, there is
                // nothing to cancel. Branches 16 and 17 do the same for the horizontal and strip
                // reader fragments.
                var fragment: ComicReaderFragment = target as ComicPageVerticalFragment
                var jobWrapper = fragment.readerViewModel.loadJob
                if (jobWrapper == null) {
                    return
                }
                jobWrapper.cancel(null)
            }
            16 -> {
                // Same cancel as branch 15, for the horizontal page fragment.
                var fragment: ComicReaderFragment = target as ComicPageHorizontalFragment
                var jobWrapper = fragment.readerViewModel.loadJob
                if (jobWrapper == null) {
                    return
                }
                jobWrapper.cancel(null)
            }
            17 -> {
                // Same cancel as branch 15, for the strip fragment.
                var fragment: ComicReaderFragment = target as ComicStriptFragment
                var jobWrapper = fragment.readerViewModel.loadJob
                if (jobWrapper == null) {
                    return
                }
                jobWrapper.cancel(null)
            }
            18 -> {
                var infoFragment = target as NovelInfoFragment
                var book = infoFragment.viewModel
                var value = book.novelInfo
                // The same gates as the comic branch apply: both novelInfo and mNovel must be
                // non-null. This branch builds no group tabs.
                if (value != null) {
                    val novelInfo = value.mNovel
                    if (novelInfo != null) {
                        var bookLoadTask = infoFragment.viewModel
                        var viewModelScope = bookLoadTask.viewModelScope

                        // The load passes type 2, matching CoverProgressTask(infoFragment, 2)
                        // below.
                        viewModelScope.launch(Dispatchers.IO,
                            block = BookLoadTask(bookLoadTask, novelInfo.mUuid, 2, null))

                        val literal = ConversionUtils.toLiteral(novelInfo.mCover)
                        val tempRequest = android.support.v4.media.session.ILil_2.registerProgressTask(literal,
                            CoverProgressTask(infoFragment, 2))
                        infoFragment.imageRequest = tempRequest
                        var loaderInstance = ImageLoaderProvider.get(AppContext.application)
                        // As in the comic branch, a missing context throws here, before the cover
                        // request is built or enqueued.
                        var context = infoFragment.mContext!!
                        val request = ImageRequestBuilder(context)
                        request.listener = NovelCoverListener(infoFragment)
                        request.data = literal

                        var fragmentComicDetail = infoFragment.binding as ComicDetailBinding
                        // The novel cover goes into the same coverImage view, with
                        // NovelCoverListener receiving the load result.
                        ImageRequestTargets.into(request, fragmentComicDetail.coverImage)
                        var imageRequest = request.build()
                        (loaderInstance as ImageLoaderImpl).enqueue(imageRequest)

                        var dateView = infoFragment.binding as ComicDetailBinding
                        val authors = novelInfo.mAuthor
                        val author = infoFragment.getString(R.string.book_author,
                            authors.joinToString { it.mName })
                        dateView.titleView.setText(author)
                        val popular = ConversionUtils.formatPopular(novelInfo.mPopular)
                        val hot = infoFragment.getString(R.string.book_hot, popular)
                        dateView.dateView.setText(hot)

                        val datetimeUpdated = novelInfo.mDatetimeUpdated
                        val def = infoFragment.getString(R.string.book_update, datetimeUpdated)
                        dateView.updatedView.setText(def)

                        val statusValue = novelInfo.mStatus.mValue
                        val builder: Any = when (statusValue) {
                            0 -> {
                                val statusResult = infoFragment.getString(R.string.BookComicStatus,
                                    novelInfo.mStatus.mDisplay)
                                val fragmentContext = infoFragment.mContext!!
                                val colorVal = fragmentContext.getColor(R.color.book_green)
                                ConversionUtils.colorize(colorVal, statusResult)
                            }
                            1 -> {
                                val statusResult = infoFragment.getString(R.string.BookComicStatus,
                                    novelInfo.mStatus.mDisplay)
                                val fragmentContext = infoFragment.mContext!!
                                val colorVal = fragmentContext.getColor(R.color.book_red)
                                ConversionUtils.colorize(colorVal, statusResult)
                            }
                            else -> ". . ."
                        }
                        val statusString = builder as CharSequence

                        // The branch order is the reverse of the comic case, but the outcome
                        // matches: translation on hands the text to NovelStatusTask, and
                        // translation off sets the views and adds theme chips.
                        if (AppSettings.translationEnabled) {
                            val lifecycleScope = infoFragment.lifecycleScope
                            var statusVal = statusString
                            lifecycleScope.launch(
                                block = NovelStatusTask(infoFragment, novelInfo, statusVal, null))
                        } else {
                            val chapter = infoFragment.getString(R.string.book_new_chapter,
                                novelInfo.mLastChapter.mName)
                            dateView.descriptionView.setText(chapter)
                            dateView.sourceView.setText(statusString)
                            dateView.statusView.setText(novelInfo.mName)
                            val brief = StringExtensions.toDisplayLiteral(novelInfo.mBrief)
                            dateView.countView.setText(brief)

                            var tagGroup = dateView.tagGroup

                            for (mThemeVar in novelInfo.mTheme) {
                                var chipContext = infoFragment.mContext!!
                                var chip = Chip(chipContext)
                                chip.setText(mThemeVar.mName)
                                var baseApp = AppContext.application
                                var size = infoFragment.resources.getDimension(R.dimen.base_sp12_5)
                                chip.setTextSize(ViewExtensions.toTextSize(baseApp, size))
                                var strokeSize = infoFragment.resources.getDimension(R.dimen.base_dp1)
                                chip.setChipStrokeWidth(ViewExtensions.toStrokeWidth(baseApp, strokeSize))
                                chip.setClickable(false)
                                tagGroup.addView(chip)
                            }
                        }
                        var fragmentComicDetail3 = infoFragment.binding as ComicDetailBinding
                        val alpha = 200.toLong()
                        // The cover card is revealed on both translation paths, with 200L passed
                        // to animateShow.
                        ViewExtensions.animateShow(fragmentComicDetail3.coverCard, alpha)
                    }
                }
            }
            19 -> {
                var homeFragment = target as HomeFragment
                var frameLayoutFrag = homeFragment.binding as FragmentHomeFrameLayout
                var relativeLayout = frameLayoutFrag.linear
                // Invisible, so the view is hidden but keeps its layout space.
                relativeLayout.setVisibility(View.INVISIBLE)
            }
            20 -> {
                // Branches 20 and 21 do the same thing for comic and novel search: make the tips
                // view visible, then set the no-result string on it.
                var fragment = target as SearchComicFragment
                var linearLayout = fragment.binding as FragmentSearchComic

                var frameLayout = linearLayout.homeSearchComicTips
                // The tips view shows the no-results text.
                frameLayout.setVisibility(View.VISIBLE)

                var textView = fragment.binding as FragmentSearchComic
                var str = fragment.getString(R.string.home_saerch_null_result)
                textView.homeSearchComicTips.setText(str)
            }
            21 -> {
                var fragment = target as SearchNovelFragment
                var binding = fragment.binding as FragmentSearchNovel

                var container = binding.homeSearchNovelTips
                // The tips view shows the no-results text.
                container.setVisibility(View.VISIBLE)

                var textView = fragment.binding as FragmentSearchNovel
                var str = fragment.getString(R.string.home_saerch_null_result)
                textView.homeSearchNovelTips.setText(str)
            }
            22 -> {
                var dialogBinding = target as DialogContentBinding
                // The loading indicator is removed from layout with GONE, then the footer and the
                // theme group are revealed with the same 200L argument.
                dialogBinding.loadingIndicator.visibility = View.GONE
                ViewExtensions.animateShow(dialogBinding.footerView, 200L)
                ViewExtensions.animateShow(dialogBinding.themeGroup, 200L)
            }
            23 -> {
                var editText = target as EditText
                // Focus is taken now. ViewActionRunnable(4, editText) is posted to the view's
                // message queue, so it runs on a later pass of the UI thread, after the focus
                // request.
                editText.requestFocus()
                editText.post(ViewActionRunnable(4, editText))
            }
            24 -> {
                (target as LIu4e28u4e28lu4e28l_2).LlLiL丨L丨(true)
            }
            25 -> {
                (target as com.google.android.material.textfield.I1I_2).iIlLiL(true)
            }
            26 -> {
                var dropdown = target as com.google.android.material.textfield.Iu4e28iL
                // The popup state is read only once, so the value passed to iIlLiL and the one
                // stored in lIi丨I always agree.
                var popupShowing = dropdown.I丨iL.isPopupShowing
                dropdown.iIlLiL(popupShowing)
                dropdown.lIi丨I = popupShowing
            }
            27 -> {
                var textInputLayout = target as TextInputLayout
                textInputLayout.I11L.requestLayout()
            }
            28 -> {
                val snapshotHelper = target as SemanticsChangeTracker

                // Nothing happens unless shouldUpdate() is true; pendingChange is cleared only at
                // the end of a full pass.
                if (snapshotHelper.shouldUpdate()) {
                    val ownerVal = snapshotHelper.owner

                    // Layout is forced before the semantics tree is read, so processNode and
                    // processChanges, both given the current root and previous, see up-to-date
                    // nodes.
                    ownerVal.measureAndLayout(true)
                    snapshotHelper.processNode(ownerVal.semanticsOwner.IL1Iii(), snapshotHelper.previous)
                    snapshotHelper.processChanges(ownerVal.semanticsOwner.IL1Iii(), snapshotHelper.previous)

                    val currentNodes = snapshotHelper.currentMap()
                    val keysArr = currentNodes.keys
                    val metaArr = currentNodes.metadata
                    // startBlock is the index of the last metadata word scanned. When the array
                    // has fewer than two words, the scan is skipped. For example, three words give
                    // startBlock 1.
                    val startBlock = metaArr.size - 2
                    val prevNodes = snapshotHelper.previousMap

                    // walk the occupied slots of the open-addressed map, eight per metadata word
                    if (startBlock >= 0) {
                        var blockIndex = 0
                        while (true) {
                            var meta = metaArr[blockIndex]
                            // Words that fail the mask test are skipped without looking at any of
                            // their slots.
                            if (((meta.inv() shl 7) and meta and -9187201950435737472L) != -9187201950435737472L) {
                                // slotCount is 8 for every word before startBlock and 7 for
                                // startBlock itself. With startBlock 1, block 0 gives (-1).inv() =
                                // 0, ushr 31 = 0, so 8; block 1 gives (0).inv() = -1, ushr 31 = 1,
                                // so 7.
                                val slotCount = 8 - ((blockIndex - startBlock).inv() ushr 31)

                                for (j in 0 until slotCount) {
                                    // A low byte under 128 counts as an occupied slot. Its key
                                    // index is the word index times eight plus j, so block 1 with
                                    // j 3 reads key 11. Shifting meta right by 8 then brings the
                                    // next slot's byte down.
                                    if ((meta and 255L) < 128L) {
                                        val index = (blockIndex shl 3) + j
                                        val key = keysArr[index]
                                        val oldSnapshot = prevNodes.get(key) as lLIL1_2?
                                        val newSnapshotTemp = currentNodes.get(key) as iI1L1u4e28Ll_2?

                                        val property = newSnapshotTemp?.IL1Iii ?: run {
                                            // A key with no node value in the current map stops
                                            // the whole pass with NoSuchElementException.
                                            throw NoSuchElementException("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val countVal = property.config
                                        val tmp = property.id

                                        if (oldSnapshot == null) {
                                            // new semantics node
                                            for (entry in countVal) {
                                                val propertyKey = entry.key
                                                val trackedKey = SemanticsKeys.trackedKey
                                                // Only the tracked key is recorded, as the first
                                                // element of its list turned into a string; a
                                                // missing or empty list gives "null".
                                                if (propertyKey == trackedKey) {
                                                    val valueList = android.support.v4.media.session.ILil_2
                                                        .getOrNull(countVal, trackedKey) as List<*>?
                                                    snapshotHelper.addEntry(tmp, valueList?.firstOrNull().toString())
                                                }
                                            }
                                        } else {
                                            // known node: report only changed values
                                            for (entry in countVal) {
                                                val propertyKey = entry.key
                                                val trackedKey = SemanticsKeys.trackedKey
                                                if (propertyKey == trackedKey) {
                                                    val oldValueList = android.support.v4.media.session.ILil_2
                                                        .getOrNull(oldSnapshot.IL1Iii, trackedKey) as List<*>?
                                                    val oldValue = oldValueList?.firstOrNull()

                                                    val newValueList = android.support.v4.media.session.ILil_2
                                                        .getOrNull(countVal, trackedKey) as List<*>?
                                                    val newValue = newValueList?.firstOrNull()

                                                    // Values are compared with equals. For example, an
                                                    // old first value "A" and a new "B" records "B"
                                                    // under the node id, while equal values record
                                                    // nothing.
                                                    if (oldValue != newValue) {
                                                        snapshotHelper.addEntry(tmp, newValue.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    meta = meta shr 8
                                }
                                // Only the startBlock word has fewer than 8 slots, so a short word
                                // means the last word is done and the outer loop ends.
                                if (slotCount != 8) break
                            }
                            if (blockIndex == startBlock) break
                            blockIndex++
                        }
                    }

                    // previousMap is rebuilt from scratch: it is cleared, then filled with one
                    // snapshot per current node, built from the node and the current map, so the
                    // next pass compares against this one.
                    prevNodes.clear()
                    val finalNodes = snapshotHelper.currentMap()
                    val keysArr2 = finalNodes.keys
                    val valsArr = finalNodes.values
                    val metaArr2 = finalNodes.metadata

                    // This second scan walks the occupied slots exactly as the first one does,
                    // with the same 8 and 7 slot counts.
                    val startBlock2 = metaArr2.size - 2
                    if (startBlock2 >= 0) {
                        var blockIndex2 = 0
                        while (true) {
                            var fillElements = metaArr2[blockIndex2]
                            val mask = ((fillElements.inv() shl 7) and fillElements) and -9187201950435737472L
                            if (mask != -9187201950435737472L) {
                                val count2 = 8 - ((blockIndex2 - startBlock2).inv() ushr 31)
                                for (k in 0 until count2) {
                                    if ((fillElements and 255L) < 128L) {
                                        val slot = (blockIndex2 shl 3) + k
                                        val keyVal = keysArr2[slot]
                                        val nodeObj = (valsArr[slot] as iI1L1u4e28Ll_2).IL1Iii
                                        val prevMap = snapshotHelper.currentMap()
                                        val newSnapshot2 = lLIL1_2(nodeObj, prevMap)
                                        prevNodes.set(keyVal, newSnapshot2)
                                    }
                                    fillElements = fillElements shr 8
                                }
                                if (count2 != 8) break
                            }
                            if (blockIndex2 == startBlock2) break
                            blockIndex2++
                        }
                    }
                    val rootNode2 = ownerVal.semanticsOwner.IL1Iii()
                    val currentNodes2 = snapshotHelper.currentMap()
                    // Last, a snapshot of the root becomes the new previous and pendingChange is
                    // cleared, after the per-node map is complete.
                    snapshotHelper.previous = lLIL1_2(rootNode2, currentNodes2)
                    snapshotHelper.pendingChange = false
                }
            }
            else -> {
                // Any action outside 0 to 28, including the 29 set by the secondary constructor,
                // rethrows the target as a Violation; any other target type fails the cast with
                // ClassCastException instead.
                var violation = target as Violation
                throw violation
            }
        }
    }
}
