/*
 * Drives the discover list, its filter dialog, comic details and the comic and novel search
 * screens inside a Robolectric MainActivity whose AppConfig.baseUrl points at StandInServer. Each
 * test navigates by destination id and then polls the rendered rows with until, which advances the
 * main looper while the requests finish on other threads. A row is the text of one child of a list
 * container: the name, two spaces, then the rest, which is how the detail test extracts the name.
 * The server is reset before the activity is built, so each test starts from the same list of 35
 * comics.
 */
package com.mivatia.module_discover

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mivatia.module_book.ui.fragment.comic.ComicInfoFragment
import app.base.viewmodel.GetComicTag
import com.mivatia.base.ui.viewmodel.mvi.ResultReducer
import com.mivatia.module_discover.ui.fragment.DiscoverComicFragment
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import kotlinx.coroutines.flow.flowOf
import server.StandInServer
import java.time.Duration

/** The discover and search screens, opened in the app by their navigation ids, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // The base URL has to be set before the activity is built, so the app's first requests
        // already go to StandInServer.
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun discover(): DiscoverComicFragment {
        activity.navController.navigate(R.id.discoverComicFragment)
        // After navigate, the new destination is the primary navigation fragment, and the cast
        // assumes it is the discover screen.
        return activity.supportFragmentManager.primaryNavigationFragment as DiscoverComicFragment
    }

    /** Runs the main looper, and its clock for the animations, until [done], while the requests run on their own threads. */
    private fun until(done: () -> Boolean) {
        // Gives up after 10 s of real time. Each round advances the looper's clock by 10 ms and
        // then sleeps 10 ms, so both the animations and the background requests make progress;
        // check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Each child of the list is cast to TextView, so a child of any other type fails here. The
     * list defaults to the discover list; the search tests pass their own list id.
     */
    private fun rows(fragment: Fragment, list: Int = R.id.discover_comic_list) =
        (fragment.requireView().requireViewById<ViewGroup>(list)).let { list ->
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        }

    @Test
    fun listsComicsNewestFirst30APageAndKeepsTheTotal() {
        val fragment = discover()
        // 35 comics, at most 30 a page: the second page is asked for when the last row is reached.
        until { rows(fragment).size == 35 }
        // The first two rows show the newest-first order the server gives.
        assertEquals("星之海  青木", rows(fragment)[0])
        assertEquals("猫的日常  小林", rows(fragment)[1])
        // total holds the full count of 35, not the 30 rows of the first page.
        assertEquals(35, fragment.viewModel.total)
        // The tag response's orderings are compared by path word, in the order the server lists
        // them.
        assertEquals(listOf("-datetime_updated", "-popular"), fragment.viewModel.comicTagResp!!.mOrdering.map { it.mPathWord })
    }

    @Test
    fun aResultThatCannotBeReducedIsLoggedAndTheListStillLoads() {
        val fragment = discover()
        // The reducer throws for every value. The test expects the view model to catch the
        // exception, log it under the PasteManga tag with the BaseMviViewModel Catch prefix, and
        // still load all 35 rows.
        fragment.viewModel.launchFlow(GetComicTag(), flowOf(1), ResultReducer { error("no intent for $it") })
        until { rows(fragment).size == 35 }
        assertTrue(ShadowLog.getLogsForTag("PasteManga").any { it.msg.startsWith("BaseMviViewModel Catch : java.lang.IllegalStateException: no intent for 1") })
    }

    @Test
    fun choosingATagOrAnOrderingReloadsTheListAndClosesTheFilter() {
        val fragment = discover()
        until { rows(fragment).size == 35 }
        // Opens the filter dialog; click then picks a button in it by its label.
        fragment.requireView().requireViewById<View>(R.id.discover_filter).performClick()
        click("科幻")
        // The dialog is checked as closed right after the click, before the looper has run the
        // reload.
        assertFalse(fragment.filterDialog!!.isShowing)
        // Picking the tag narrows the list from 35 rows to 11.
        until { rows(fragment).size == 11 }
        fragment.requireView().requireViewById<View>(R.id.discover_filter).performClick()
        click("热度")
        // Picking an ordering after that keeps the 11 rows of the tag and only reorders them. The
        // wait ends once a different comic heads the list, and total still reads 35.
        until { rows(fragment).firstOrNull()?.startsWith("樱花坂道") == true }
        assertEquals(11, rows(fragment).size)
        assertEquals(35, fragment.viewModel.total)
    }

    private fun click(text: String) {
        // Takes the latest dialog's content view, whose first child is a column of Buttons. first
        // throws NoSuchElementException if no label matches.
        val column = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        (0 until column.childCount).map { column.getChildAt(it) as Button }.first { it.text == text }.performClick()
    }

    @Test
    fun theFirstAMiddleAndTheLastComicOpenTheirDetailWithChapters() {
        val fragment = discover()
        // Indices 0, 17 and 34 are the first, a middle and the last of the 35 rows; the last one
        // only exists once the second page has loaded.
        for (index in listOf(0, 17, 34)) {
            // Waits again on each pass, because the list is read afresh after popBackStack returns
            // to it.
            until { rows(fragment).size == 35 }
            val name = rows(fragment)[index].substringBefore("  ")
            fragment.requireView().requireViewById<ViewGroup>(R.id.discover_comic_list).getChildAt(index).performClick()
            val detail = activity.supportFragmentManager.primaryNavigationFragment as ComicInfoFragment
            // The detail screen receives the row's name as its "name" argument.
            assertEquals(name, detail.requireArguments().getString("name"))
            // The detail is only counted as open once its chapter list has loaded.
            until { detail.chapterAdapter.chapters.isNotEmpty() }
            activity.navController.popBackStack()
        }
    }

    /** Searches [query] on the search screen [id]; its rows once [done], and its tip. */
    private fun search(id: Int, list: Int, tips: Int, query: String, done: (List<String>) -> Boolean): Pair<List<String>, TextView> {
        // Each call navigates to the screen anew, so the searches do not share any input or
        // results.
        activity.navController.navigate(id)
        val fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        fragment.requireView().requireViewById<EditText>(R.id.home_search_input).setText(query)
        fragment.requireView().requireViewById<View>(R.id.home_search_button).performClick()
        val tip = fragment.requireView().requireViewById<TextView>(tips)
        // Waits for the caller's condition on the rows and for the tip to settle, either hidden or
        // showing the no-result string. With a condition of { true }, the wait rests only on the
        // tip.
        until { done(rows(fragment, list)) && (tip.visibility == View.GONE || tip.text == activity.getString(R.string.home_saerch_null_result)) }
        return rows(fragment, list) to tip
    }

    @Test
    fun searchesComicsAndNovelsAndTellsWhenNothingIsFound() {
        val (comics, comicTip) = search(R.id.searchComicFragment, R.id.home_search_comic_list, R.id.home_search_comic_tips, "小林") { it.isNotEmpty() }
        assertEquals(listOf("猫的日常  小林"), comics)
        assertEquals(View.GONE, comicTip.visibility)
        val (novels, _) = search(R.id.searchNovelFragment, R.id.home_search_novel_list, R.id.home_search_novel_tips, "雪国") { it.isNotEmpty() }
        assertEquals(listOf("雪国旅人  白川"), novels)
        // A query with no match leaves the list empty and the tip visible. This is checked for
        // novels here and for comics below.
        val (none, tip) = search(R.id.searchNovelFragment, R.id.home_search_novel_list, R.id.home_search_novel_tips, "不存在") { true }
        assertEquals(emptyList<String>(), none)
        assertEquals(View.VISIBLE, tip.visibility)
        val (noComics, noComicTip) = search(R.id.searchComicFragment, R.id.home_search_comic_list, R.id.home_search_comic_tips, "不存在") { true }
        assertEquals(emptyList<String>(), noComics)
        assertEquals(View.VISIBLE, noComicTip.visibility)
    }
}
