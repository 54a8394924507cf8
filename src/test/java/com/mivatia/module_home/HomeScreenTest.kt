/*
 * Starts MainActivity on its home screen, with AppConfig.baseUrl set to StandInServer or to an
 * address that fails. It checks the banner's timed paging and indicator, clicks into comic and
 * topic screens, the cover images, the tabs, the dark background and the retry. Views are found by
 * child position: the home root holds the tabs and then the pager, and the pager's first page
 * holds the banner and then the content. A layout change therefore breaks these helpers rather
 * than the assertions. home waits until the view model's contentState is non-null. Banner timing
 * is driven by moving the looper's clock with later, while until also sleeps in real time so
 * server replies can arrive.
 */
package com.mivatia.module_home

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import android.graphics.drawable.BitmapDrawable
import androidx.fragment.app.Fragment
import app.compose.click
import app.compose.idle
import app.compose.texts
import com.mivatia.base.tools.extensions.KeyValueStore
import config.AppConfig
import server.StandInServer
import com.google.android.material.tabs.TabLayout
import com.mivatia.module_book.ui.fragment.comic.ComicInfoFragment
import com.mivatia.module_home.ui.fragment.HomeFragment
import com.mivatia.module_home.ui.fragment.TopicFragment
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private lateinit var activity: MainActivity

    /** Starts the app on its home screen and waits until the home page has loaded, or failed. */
    private fun home(baseUrl: String = StandInServer.start()): HomeFragment {
        // Set before the activity is built, so the first home request already uses this address.
        AppConfig.baseUrl = baseUrl
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = activity.supportFragmentManager.primaryNavigationFragment as HomeFragment
        settle(home)
        return home
    }

    /**
     * contentState is expected to become non-null once the load succeeds or fails;
     * aFailedLoadOffersRetry relies on the failure case.
     */
    private fun settle(home: HomeFragment) = until { home.viewModel.contentState.value != null }

    /** Waits until [done], giving the server's answers time to come. */
    private fun until(done: () -> Boolean) {
        // Up to 400 rounds of idle plus a 50 ms sleep, about 20 s. It never fails on its own:
        // after a last idle it returns, and the caller's assertions report what is missing.
        for (i in 0 until 400) {
            idle()
            if (done()) break
            Thread.sleep(50)
        }
        idle()
    }

    /** The comics' page, under the tabs. */
    private fun page(home: HomeFragment) = ((home.requireView() as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup

    private fun banner(home: HomeFragment) = page(home).getChildAt(0) as ViewGroup

    private fun content(home: HomeFragment) = page(home).getChildAt(1)

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now, at y 50. Only x changes between calls, so a
        // sequence of calls makes a horizontal drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50f, 0))
        idle()
    }

    /** The page indicator: its dots, and the dot that marks the current page. */
    private fun indicator(home: HomeFragment) = (banner(home).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup

    @Test
    fun bannerLoopsEvery3000MsUnlessDraggedWithItsIndicator() {
        val home = home()
        val first = "星之海：少女的航行开始了"
        val second = "猫的日常：今天也在晒太阳"
        // There are two banner pages, and the marker starts at the first dot with no offset.
        assertEquals(listOf(first), texts(banner(home)))
        assertEquals(2, (indicator(home).getChildAt(0) as LinearLayout).childCount)
        assertEquals(0f, indicator(home).getChildAt(1).translationX)
        // After 3000 ms of looper time the banner shows the second page, and the marker has moved
        // right.
        later(3000)
        assertEquals(listOf(second), texts(banner(home)))
        assertTrue(indicator(home).getChildAt(1).translationX > 0f)
        // A further 3000 ms wraps back to the first page, so the two pages loop.
        later(3000)
        assertEquals(listOf(first), texts(banner(home)))
        touch(banner(home), MotionEvent.ACTION_DOWN, 200f)
        // A press at x 200 followed by a move to x 190 holds the banner. Three full periods (9000
        // ms) then pass without a page change.
        touch(banner(home), MotionEvent.ACTION_MOVE, 190f)
        later(9000)
        assertEquals(listOf(first), texts(banner(home)))
        touch(banner(home), MotionEvent.ACTION_UP, 190f)
        // After the finger lifts, the next 3000 ms period turns the page again.
        later(3000)
        assertEquals(listOf(second), texts(banner(home)))
    }

    @Test
    fun clicksOpenTheComicOrTheTopic() {
        val home = home()
        val opened = ArrayList<String>()
        for (id in listOf(R.id.appComicInfoFragment, R.id.appTopicFragment)) {
            // The lambda builds a plain Fragment and records the resource entry name of the
            // destination id. The final assertion can then show which destination each click
            // reached, and in what order.
            activity.navController.addDestination(id) { Fragment().also { opened.add(activity.resources.getResourceEntryName(id)) } }
        }
        // The text of the content section in order: headings, comic names, counts, an empty text
        // view, and the topic name.
        assertEquals(listOf("Recommended", "猫的日常", "678", "星之海", "1.2W", "", "Topics", "冬日推荐"), texts(content(home)))
        // Reads the "pathword" argument of whatever fragment is now on top.
        val shown = { activity.supportFragmentManager.primaryNavigationFragment!!.requireArguments().getString("pathword") }
        click(content(home), "猫的日常")
        assertEquals("maoderichang", shown())
        activity.navController.popBackStack()
        click(banner(home), "星之海：少女的航行开始了")
        assertEquals("xingzhihai", shown())
        activity.navController.popBackStack()
        click(content(home), "冬日推荐")
        assertEquals("dongri", shown())
        // Two comic opens (one from the content, one from the banner) and then one topic open.
        assertEquals(listOf("appComicInfoFragment", "appComicInfoFragment", "appTopicFragment"), opened)
    }

    private fun images(view: View): List<ImageView> = when (view) {
        is ImageView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theBannerRecommendedAndTopicCoversShowTheServersImages() {
        val home = home()
        // Keeps the ImageViews that already hold a BitmapDrawable and reports each one's tag cut
        // after the last slash. The tag is expected to hold the image address.
        val shown = { images(page(home)).filter { it.drawable is BitmapDrawable }.map { it.tag.toString().substringAfterLast('/') } }
        // Images load at their own pace, so this polls up to 200 times, 20 ms apart, until all
        // four are shown.
        for (i in 0 until 200) {
            if (shown().size == 4) break
            idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("banner-xingzhihai.png", "cover-maoderichang.png", "cover-xingzhihai.png", "topic-dongri.png"), shown())
    }

    @Test
    fun aTopicListsItsComicsAndAComicOpensItsDetail() {
        click(content(home()), "冬日推荐")
        val topic = activity.supportFragmentManager.primaryNavigationFragment as TopicFragment
        // More than one text means the topic's comics have arrived under its title.
        until { texts(topic.requireView()).size > 1 }
        assertEquals(listOf("冬日推荐", "星之海", "猫的日常"), texts(topic.requireView()))
        click(topic.requireView(), "猫的日常")
        val detail = activity.supportFragmentManager.primaryNavigationFragment as ComicInfoFragment
        assertEquals("maoderichang", detail.requireArguments().getString("pathword"))
    }

    @Test
    fun anUnknownTopicShowsTheServersError() {
        home()
        // Navigates straight to the topic screen with a path word the server does not know. The
        // server's error text is expected to appear as a toast.
        activity.navController.navigate(R.id.appTopicFragment, bundleOf("name" to "?", "pathword" to "nope"))
        until { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Not found: topic nope", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun comicAndNovelTabsSitOverThePagesWithTheComicsSelected() {
        // Child 0 of the home root is the TabLayout.
        val tabs = (home().requireView() as ViewGroup).getChildAt(0) as TabLayout
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf(activity.getString(R.string.home_comic), activity.getString(R.string.home_novel)), titles)
        assertEquals(0, tabs.selectedTabPosition)
    }

    @Test
    fun theDarkThemeGivesThePagesItsDarkBackground() {
        // Written before home() builds the activity, so the screen reads it while being created.
        // The finally block resets it even when the assertion fails.
        KeyValueStore.getKvStore().putBoolean("A-DM", true)
        try {
            val pager = (home().requireView() as ViewGroup).getChildAt(1)
            // The pager's background must be a ColorDrawable holding this exact ARGB value.
            assertEquals(0xFF121316.toInt(), (pager.background as ColorDrawable).color)
        } finally {
            KeyValueStore.getKvStore().putBoolean("A-DM", false)
        }
    }

    @Test
    fun aFailedLoadOffersRetry() {
        // With the load failing, settle returns on the failed state, and the content ends with a
        // Retry entry.
        val home = home("http://127.0.0.1:9/")
        assertEquals("Retry", texts(content(home)).last())
        // The base URL is switched before Retry is clicked, so the repeated request reaches
        // StandInServer.
        AppConfig.baseUrl = StandInServer.start()
        click(content(home), "Retry")
        settle(home)
        assertEquals("Recommended", texts(content(home)).first())
    }
}
