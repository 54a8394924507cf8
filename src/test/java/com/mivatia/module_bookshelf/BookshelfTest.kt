/*
 * Checks the bookshelf and reading-history screens of MainActivity through Robolectric, with
 * StandInServer behind the API and the app's chapter database feeding history. Before each test,
 * start resets the server, issues a token for "reader" and sets up a new MainActivity. Screens are
 * opened through the options-menu helper, and loading is awaited with waitFor. Assertions read the
 * screens through texts, which flattens a view tree into its TextView strings. The history test
 * lowers HistoryViewModel.PAGE, and pageSize restores it after every test.
 */
package com.mivatia.module_bookshelf

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.os.bundleOf
import app.binding.ComicDetailBinding
import app.config.AppSettings
import app.manga.entity.ChapterEntity
import app.ui.layout.MangaListBinding
import com.mivatia.mangax.database.MangaXDatabase
import com.mivatia.module_book.ui.fragment.comic.ComicInfoFragment
import com.mivatia.module_book.ui.fragment.novel.NovelInfoFragment
import com.mivatia.module_bookshelf.ui.fragment.BookshelfFragment
import com.mivatia.module_home.ui.fragment.HomeFragment
import com.mivatia.module_main.ui.fragment.HistoryFragment
import com.mivatia.module_main.ui.viewmodel.HistoryViewModel
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import comic.api.ApiClient
import config.AppConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowToast
import server.StandInServer

/** The bookshelf and the reading history, opened from the action bar's menu, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BookshelfTest {
    /**
     * Replaced in start before each test.
     */
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
        AppSettings.updateToken(StandInServer.get().issueToken("reader"))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Each round advances the main looper by 50 ms and returns the first non-null result, within
     * 120 seconds of wall time.
     */
    private fun <T> waitFor(done: () -> T?): T {
        val deadline = System.currentTimeMillis() + 120_000
        while (System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            done()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Depth first, in child order. Views that are neither TextView nor ViewGroup add nothing, so
     * an empty group yields an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens a screen from the action bar's menu. */
    private fun open(id: Int) = RoboMenu(activity).let { activity.onCreateOptionsMenu(it); activity.onOptionsItemSelected(it.findItem(id)) }

    @Test
    fun comicCollectedInTheAppIsOnTheShelfAndOpensItsDetail() {
        activity.navController.navigate(R.id.appComicInfoFragment, bundleOf("name" to "星之海", "pathword" to "xingzhihai"))
        val info = activity.supportFragmentManager.primaryNavigationFragment as ComicInfoFragment
        val detail = info.binding as ComicDetailBinding
        // takeIf { !it } gives a non-null false only when collected is false. The wait therefore
        // holds while the value is null or true.
        waitFor { info.viewModel.collected.value?.takeIf { !it } }
        detail.favoriteButton.performClick()
        waitFor { detail.favoriteButton.text.toString().takeIf { it == "Collected" } }
        // Collects b0b1 with type 1 straight through the API, blocking on the first emission, so
        // the shelf has a second entry. That entry appears in chapterRecyclerView and opens
        // NovelInfoFragment below.
        runBlocking { ApiClient.mangaApi.postCollectBook("b0b1", 1, AppSettings.headers).first() }
        open(R.id.bookshelfFragment)
        val shelf = (activity.supportFragmentManager.primaryNavigationFragment as BookshelfFragment).binding as MangaListBinding
        // The two lists together hold two rows, one per collected book.
        waitFor { (shelf.recyclerView.childCount + shelf.chapterRecyclerView.childCount).takeIf { it == 2 } }
        // take(2) keeps the first two texts of the comic list.
        assertEquals(listOf("星之海", "青木"), texts(shelf.recyclerView).take(2))
        assertEquals("雪国旅人", texts(shelf.chapterRecyclerView).first())
        assertFalse(shelf.refreshLayout.isRefreshing)
        // The subtitle shows the count of 2 before "/ 999".
        assertEquals("2 / 999", shelf.toolbar.subtitle.toString())
        shelf.recyclerView.getChildAt(0).requireViewById<View>(R.id.bookshelf_cover).performClick()
        assertTrue(activity.supportFragmentManager.primaryNavigationFragment is ComicInfoFragment)
        // Back returns to the shelf, and its binding is looked up again before the novel row is
        // clicked.
        activity.onBackPressed()
        val novels = (activity.supportFragmentManager.primaryNavigationFragment as BookshelfFragment).binding as MangaListBinding
        waitFor { novels.chapterRecyclerView.getChildAt(0) }.requireViewById<View>(R.id.bookshelf_cover).performClick()
        assertTrue(activity.supportFragmentManager.primaryNavigationFragment is NovelInfoFragment)
    }

    @Test
    fun shelfWithoutSignInShowsTheServersMessage() {
        // With this token the request fails, and the toast shows the message text the server sent.
        AppSettings.updateToken("expired")
        open(R.id.bookshelfFragment)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Please sign in" } }
    }

    /**
     * Runs after every test, failed ones too, so PAGE = 1 from the history test never carries into
     * another test.
     */
    @After
    fun pageSize() {
        HistoryViewModel.PAGE = 30
    }

    @Test
    fun historyListsWhatWasReadInTwoTabsRefreshesAndGoesBack() {
        // One item per page for this test only.
        HistoryViewModel.PAGE = 1
        val chapters = MangaXDatabase.getInstance(activity).chapterDao()
        // Rows go straight into the database. The type 0 entry is listed in firstList and the type
        // 1 entry in secondList.
        chapters.upsert(ChapterEntity("c0a1", "星之海", 0, "第2话", "ch-2", "ch-3", "ch-1"))
        chapters.upsert(ChapterEntity("b0b1", "雪国旅人", 1, "第一章", "0", null, null))
        open(R.id.historyFragment)
        val fragment = activity.supportFragmentManager.primaryNavigationFragment as HistoryFragment
        val binding = fragment.binding
        // Waits for both visibility and a single row, because the list is filled asynchronously.
        waitFor { binding.firstList.takeIf { it.visibility == View.VISIBLE && it.childCount == 1 } }
        assertEquals(listOf("星之海 · 第2话"), texts(binding.firstList))
        assertFalse(fragment.overlay!!.isShowing)
        binding.tabLayout.getTabAt(1)!!.select()
        // Selecting tab 1 hides firstList at once, while secondList fills later, hence the wait.
        assertEquals(View.GONE, binding.firstList.visibility)
        waitFor { texts(binding.secondList).takeIf { it == listOf("雪国旅人 · 第一章") } }
        // Added after the first load, so it shows up only after the refresh; it is then listed
        // before the earlier comic.
        chapters.upsert(ChapterEntity("c0a2", "猫的日常", 0, "第1话", "cat-1", null, null))
        binding.refreshLayout.autoRefresh()
        waitFor { binding.firstList.childCount.takeIf { it == 2 } }
        assertEquals(listOf("猫的日常 · 第1话", "星之海 · 第2话"), texts(binding.firstList))
        // The refresh has ended, and isRefreshing is false again.
        assertFalse(binding.refreshLayout.isRefreshing)
        (0 until binding.toolbar.childCount).map(binding.toolbar::getChildAt).first { it is ImageButton }.performClick()
        assertTrue(activity.supportFragmentManager.primaryNavigationFragment is HomeFragment)
    }
}
