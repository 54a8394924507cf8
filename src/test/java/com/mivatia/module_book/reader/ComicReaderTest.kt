/*
 * Drives the comic reader end to end on Robolectric. A MainActivity opens a comic's detail, a
 * click on a chapter row yields the intent, and ComicActivity is built from that intent, with
 * StandInServer answering network calls. Every test relies on start running first: it restarts and
 * resets the server, signs in, and saves reader mode 0, area 1, prefetch count 2 and scroll value
 * 500. Asynchronous work is awaited through waitFor, which advances the main looper and polls.
 * Helpers find views by position inside the reader's list. Two cases exercise ProgressResponseBody
 * and TapGestureListener directly.
 */
package com.mivatia.module_book.reader

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.binding.ComicDetailBinding
import app.binding.ReaderActivityBinding
import app.config.AppSettings
import app.reader.gesture.TapGestureListener
import com.google.android.material.slider.Slider
import com.mivatia.base.tools.extensions.KeyValueStore
import com.mivatia.mangax.database.MangaXDatabase
import com.mivatia.module_book.ui.activity.ComicActivity
import com.mivatia.module_book.ui.fragment.comic.ComicInfoFragment
import com.mivatia.module_book.ui.fragment.comic.ComicSliderListener
import com.mivatia.module_book.ui.fragment.comic.reader.ComicPageHorizontalFragment
import com.mivatia.module_book.ui.fragment.comic.reader.ComicPageVerticalFragment
import com.mivatia.module_book.ui.fragment.comic.reader.ComicReaderFragment
import com.mivatia.module_book.ui.fragment.comic.reader.ComicStriptFragment
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.mivatia.module_anime.ui.fragment.ProgressTask
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import reader.network.ProgressResponseBody
import reader.network.UrlTaskRegistry
import reader.settings.ReaderSettings
import server.StandInServer

/** The comic reader, opened from a comic's chapter list, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ComicReaderTest {
    @Before
    fun start() {
        // The URL is set before any activity is built so all requests reach this server, and reset
        // runs before issueToken so the token is issued after the reset.
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
        AppSettings.updateToken(StandInServer.get().issueToken("reader"))
        // Saving these here means each test begins from the same mode, area, prefetch count and
        // scroll value, whatever an earlier test saved.
        ReaderSettings.saveReaderMode(0)
        ReaderSettings.saveReaderArea(1)
        ReaderSettings.saveReaderPrefetchCount(2)
        ReaderSettings.saveReaderScrollValue(500)
    }

    /**
     * Polls done until it gives a non-null value, for up to 180 seconds of wall time. Each round
     * moves the main looper's clock by 50 ms to run posted work, and the 10 ms sleep gives other
     * threads real time. So waitFor { true } returns after one round and serves to flush the
     * looper.
     */
    private fun <T> waitFor(done: () -> T?): T {
        val deadline = System.currentTimeMillis() + 180_000
        while (System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The intent that a click on a chapter of the comic's detail starts. */
    private fun chapterIntent(index: Int): Intent {
        // A fresh MainActivity on each call. The row is clicked only after all five chapters and
        // bookUuid have loaded, so the row at index exists when clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navController.navigate(R.id.appComicInfoFragment, bundleOf("name" to "星之海", "pathword" to "xingzhihai"))
        val info = main.supportFragmentManager.primaryNavigationFragment as ComicInfoFragment
        waitFor { info.chapterAdapter.chapters.size.takeIf { it == 5 && info.viewModel.bookUuid != null } }
        (info.binding as ComicDetailBinding).chapterList.getChildAt(index).performClick()
        // The reader is not launched here: Robolectric records the started intent, which tests
        // reuse to build ComicActivity, more than once if needed.
        return Shadows.shadowOf(main).nextStartedActivity
    }

    private fun open(intent: Intent): ActivityController<ComicActivity> {
        // Returns only once the reader's adapter has at least one item, so callers can look up
        // rows at once.
        val controller = Robolectric.buildActivity(ComicActivity::class.java, intent).setup()
        waitFor { reader(controller).adapter?.items?.size?.takeIf { it > 0 } }
        return controller
    }

    private fun reader(controller: ActivityController<ComicActivity>) =
        controller.get().supportFragmentManager.primaryNavigationFragment as ComicReaderFragment

    private fun infoBar(controller: ActivityController<ComicActivity>) =
        (controller.get().binding as ReaderActivityBinding).infoBar.text.toString()

    /** The page frames (not the chapter rows) of a reader's list. */
    private fun list(fragment: ComicReaderFragment) = (fragment.view as ViewGroup).getChildAt(0) as ViewGroup

    /**
     * Positions follow the adapter's items, so pages sit at 1 to 3. Within a page frame, child 1
     * is the progress label and child 2 the image.
     */
    private fun pageFrame(fragment: ComicReaderFragment, position: Int) = list(fragment).getChildAt(position) as FrameLayout

    private fun tap(activity: ComicActivity, x: Float, y: Float) {
        // Only an ACTION_UP at the given point is built and passed straight to
        // onSingleTapConfirmed, skipping touch dispatch. The one-round waitFor after it lets the
        // looper handle what the tap emitted.
        val event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0)
        activity.tapListener.onSingleTapConfirmed(event)
        waitFor { true }
    }

    @Test
    fun aChapterOpensInTheModeTheSettingsChoose() {
        // Chapter row 0 carries uuid ch-1, and the same intent is reused for each mode.
        val intent = chapterIntent(0)
        assertEquals("ch-1", intent.getStringExtra("uuid"))
        // Modes 0, 2 and 4 select the vertical, horizontal and strip fragment.
        for ((mode, type) in listOf(0 to ComicPageVerticalFragment::class, 2 to ComicPageHorizontalFragment::class, 4 to ComicStriptFragment::class)) {
            ReaderSettings.saveReaderMode(mode)
            val controller = open(intent)
            val fragment = reader(controller)
            assertEquals(type, fragment::class)
            // The row to the previous chapter, the three pages, the row to the next one.
            assertEquals(5, fragment.adapter!!.items.size)
            // Waits until the first page, at position 1, has its image. The bar then shows the
            // chapter name followed by page 1 of 3.
            waitFor { (pageFrame(fragment, 1).getChildAt(2) as android.widget.ImageView).drawable }
            assertEquals("第1话  1/3", infoBar(controller))
            // Each activity is destroyed before the next mode's is built, so reader() never
            // reaches an older one.
            controller.pause().stop().destroy()
        }
        // After reading, the chapter record stored under c0a1 points at ch-1.
        assertEquals("ch-1", MangaXDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).chapterDao().find("c0a1").chapterUuid)
    }

    @Test
    fun aPageShowsItsDownloadProgress() {
        // Prefetch 0 keeps pages from loading on their own, so the label at position 2 is still
        // empty until prefetch is called.
        ReaderSettings.saveReaderPrefetchCount(0)
        val controller = open(chapterIntent(0))
        val fragment = reader(controller)
        val label = pageFrame(fragment, 2).getChildAt(1) as TextView
        assertEquals("", label.text.toString())
        // Asking for page 2 shows -1% before any progress has been reported.
        fragment.adapter!!.prefetch(2, 0)
        assertEquals("-1%", label.text.toString())
        val holder = fragment.adapter!!.pages[2]!!
        // Reporting 42 of 100 by hand sets both the label text and the indicator to 42.
        holder.currentTask!!.task!!.onProgress(holder.currentTask!!.url, false, 42, 42, 100)
        assertEquals("42%", label.text.toString())
        assertEquals(42, holder.progressIndicator.progress)
        // The wait ends once the label is hidden, after which the assertions below check the
        // finished download.
        waitFor { label.visibility.takeIf { it == View.GONE } }
        // The download was read through the page's progress body: it reached 100% and left the registry.
        assertEquals(100, holder.currentTask!!.progress)
        assertNull(UrlTaskRegistry.tasks[holder.currentTask!!.url])
    }

    @Test
    fun aDownloadsPercentIsCutDownAndItsEndIsNotTold() {
        val told = ArrayList<Int>()
        // The registry for url "page" is placed in the shared tasks map by hand, and its task
        // records each percent it is told.
        val registry = UrlTaskRegistry("page").apply {
            task = object : ProgressTask {
                override fun onProgress(url: String, finished: Boolean, percent: Int, bytesRead: Long, contentLength: Long) {
                    told.add(percent)
                }
            }
            UrlTaskRegistry.tasks[url] = this
        }
        // The 1024 bytes arrive as 1023, then 1.
        val chunks = object : ForwardingSource(Buffer().write(ByteArray(1024))) {
            // Caps every read at 1023 bytes, so the buffered source cannot take all 1024 bytes in
            // one go.
            override fun read(sink: Buffer, byteCount: Long) = super.read(sink, minOf(byteCount, 1023))
        }
        // The declared length of 1024 is the base for the percents.
        val source = ProgressResponseBody("page", registry.observer, chunks.buffer().asResponseBody(null, 1024)).source()
        // Asking for 1 byte pulls a whole 1023-byte chunk: 1023 × 100 / 1024 = 99.9, told as 99.
        source.read(Buffer(), 1)
        // One looper round lets any posted progress call reach the task before told is checked.
        waitFor { true }
        assertEquals(listOf(99), told)
        // Reading the rest brings 1024 of 1024, which is 100. The task hears nothing more, but
        // registry.progress becomes 100 and the entry for "page" leaves tasks.
        source.readByteArray()
        waitFor { true }
        assertEquals(listOf(99), told)
        assertEquals(100, registry.progress)
        assertNull(UrlTaskRegistry.tasks["page"])
    }

    @Test
    fun theChapterRowsMoveToTheNeighbouringChapters() {
        val controller = open(chapterIntent(0))
        val first = list(reader(controller)).getChildAt(0)
        // The first chapter has no previous one: the row ends its loading and stays on the chapter.
        first.requireViewById<View>(R.id.comic_prev).performClick()
        // One second of looper time lets the row's loading end.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(View.GONE, first.requireViewById<View>(R.id.top_progress).visibility)
        assertEquals(View.VISIBLE, first.requireViewById<View>(R.id.comic_prev).visibility)
        assertEquals(1f, first.requireViewById<View>(R.id.comic_prev).alpha)
        // chapterUuid is unchanged, so no other chapter was loaded.
        assertEquals("ch-1", controller.get().chapterUuid)
        controller.pause().stop().destroy()
        // Each mode's rows load the neighbouring chapter through its FragmentCallback kind (3, 2, 4).
        for ((mode, index, name) in listOf(Triple(0, 0, "第2话"), Triple(2, 1, "第1话"), Triple(4, 1, "第3话"))) {
            ReaderSettings.saveReaderMode(mode)
            val opened = open(chapterIntent(index))
            // Mode 2 uses the comic_prev button; the other modes use comic_next.
            list(reader(opened)).getChildAt(0).requireViewById<View>(if (mode == 2) R.id.comic_prev else R.id.comic_next).performClick()
            waitFor { infoBar(opened).takeIf { it.startsWith(name) } }
            opened.pause().stop().destroy()
        }
    }

    @Test
    fun tapZonesToggleTheBarsAndTurnPages() {
        val controller = open(chapterIntent(0))
        val activity = controller.get()
        val bars = (activity.binding as ReaderActivityBinding).contentLayout
        val root = (activity.binding as ReaderActivityBinding).drawerLayout
        // The first centre tap hides the bars, which the wait watches for. The second centre tap
        // shows them again, already visible when the tap's looper round ends.
        tap(activity, root.width / 2f, root.height / 2f)
        waitFor { bars.visibility.takeIf { it == View.GONE } }
        tap(activity, root.width / 2f, root.height / 2f)
        assertEquals(View.VISIBLE, bars.visibility)
        // The bottom third scrolls on by the scroll value, the top third back.
        val frame = reader(controller).view as ScrollView
        // root.height - 1f lies in the bottom third and 1f in the top third, so the taps scroll by
        // +500 and then -500, back to the start.
        val top = frame.scrollY
        tap(activity, root.width / 2f, root.height - 1f)
        assertEquals(top + 500, frame.scrollY)
        tap(activity, root.width / 2f, 1f)
        assertEquals(top, frame.scrollY)
    }

    @Test
    fun tapZoneCodesFollowTheSettings() {
        val activity = open(chapterIntent(0)).get()
        // A separate listener with 100-pixel zones, so an x or y of 50, 150 or 250 falls in the
        // first, second or third column or row.
        val listener = TapGestureListener(activity, activity).apply { zoneWidth = 100; zoneHeight = 100 }
        val codes = ArrayList<Int>()
        // Codes arrive through the shared tapFlow. The collector gets one looper round to start
        // before the first tap.
        val job = MainScope().launch { TapGestureListener.tapFlow.collect { codes.add(it) } }
        waitFor { true }
        fun codeOf(area: Int, mode: Int, x: Float, y: Float): Int? {
            ReaderSettings.saveReaderArea(area)
            ReaderSettings.saveReaderMode(mode)
            codes.clear()
            listener.onSingleTapConfirmed(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
            waitFor { true }
            // singleOrNull gives null both for no code and for more than one, so each case expects
            // exactly one emission or none.
            return codes.singleOrNull()
        }
        // Area 1, mode 0: the middle column's top cell (150, 50) gives 0, and its bottom cell
        // (150, 250) gives 2.
        assertEquals(0, codeOf(1, 0, 150f, 50f))
        assertEquals(2, codeOf(1, 0, 150f, 250f))
        assertEquals(4, codeOf(1, 2, 50f, 150f))
        // Under area 2 the same cell gives 5 in mode 0 and 4 in mode 3, so the mode changes the
        // code as well as the area.
        assertEquals(5, codeOf(2, 0, 250f, 150f))
        assertEquals(4, codeOf(2, 3, 250f, 150f))
        assertEquals(2, codeOf(3, 5, 50f, 50f))
        // Area 0 emits nothing for the tap.
        assertNull(codeOf(0, 0, 50f, 50f))
        // Cancelling stops the MainScope collector, which would otherwise outlive the test.
        job.cancel()
    }

    @Test
    fun theSettingsSlidersKeepTheirValuesAcrossARestart() {
        val controller = open(chapterIntent(0))
        val activity = controller.get()
        (activity.binding as ReaderActivityBinding).menuButton.performClick()
        // The sliders are reached only after the menu button click, and setting their progress
        // saves the value.
        activity.requireViewById<Slider>(R.id.prefetch_slider).progress = 5
        activity.requireViewById<Slider>(R.id.scroll_slider).progress = 800
        controller.pause().stop().destroy()
        // The key is read with default 2, so 5 shows the write reached the store before the
        // restart.
        assertEquals(5, KeyValueStore.getKvStore().getInt("B-FETCH-COUNT", 2))
        val again = open(chapterIntent(0)).get()
        assertEquals(5, ReaderSettings.mReaderPrefetchCount)
        assertEquals(800, ReaderSettings.mReaderScrollValue)
        (again.binding as ReaderActivityBinding).menuButton.performClick()
        assertEquals(800, again.requireViewById<Slider>(R.id.scroll_slider).progress)
        // A slider's value is cut to a whole count.
        ComicSliderListener(0).IL1Iii(again.requireViewById<Slider>(R.id.prefetch_slider), 2.9f)
        assertEquals(2, ReaderSettings.mReaderPrefetchCount)
    }

    @Test
    fun theReadingPositionComesBack() {
        // Mode 4 opens the strip fragment.
        ReaderSettings.saveReaderMode(4)
        val intent = chapterIntent(0)
        val controller = open(intent)
        waitFor { infoBar(controller).takeIf { it.isNotEmpty() } }
        val activity = controller.get()
        val root = (activity.binding as ReaderActivityBinding).drawerLayout
        // Two bottom taps, each scrolling by the 500 saved in start, bring the bar from page 1 to
        // page 3 of 3.
        tap(activity, root.width / 2f, root.height - 1f)
        tap(activity, root.width / 2f, root.height - 1f)
        assertEquals("第1话  3/3", infoBar(controller))
        controller.pause().stop().destroy()
        // The same intent opens again, and the wait succeeds only once the saved position, page 3,
        // is shown.
        val again = open(intent)
        waitFor { infoBar(again).takeIf { it == "第1话  3/3" } }
    }
}
