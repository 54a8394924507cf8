package com.mivatia.module_discover

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mivatia.module_discover.ui.fragment.DiscoverComicFragment
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer

/** The discover screen, opened in the app by its navigation id, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun discover(): DiscoverComicFragment {
        activity.navController.navigate(R.id.discoverComicFragment)
        return activity.supportFragmentManager.primaryNavigationFragment as DiscoverComicFragment
    }

    /** Runs the main looper until [done], while the requests run on their own threads. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun rows(fragment: Fragment) =
        (fragment.requireView().requireViewById<ViewGroup>(R.id.discover_comic_list)).let { list ->
            (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        }

    @Test
    fun listsComicsNewestFirst30APageAndKeepsTheTotal() {
        val fragment = discover()
        // 35 comics, at most 30 a page: the second page is asked for when the last row is reached.
        until { rows(fragment).size == 35 }
        assertEquals("星之海  青木", rows(fragment)[0])
        assertEquals("猫的日常  小林", rows(fragment)[1])
        assertEquals(35, fragment.viewModel.total)
        assertEquals(listOf("-datetime_updated", "-popular"), fragment.viewModel.comicTagResp!!.mOrdering.map { it.mPathWord })
    }

    @Test
    fun choosingATagOrAnOrderingReloadsTheListAndClosesTheFilter() {
        val fragment = discover()
        until { rows(fragment).size == 35 }
        fragment.requireView().requireViewById<View>(R.id.discover_filter).performClick()
        click("科幻")
        assertFalse(fragment.filterDialog!!.isShowing)
        until { rows(fragment).size == 11 }
        fragment.requireView().requireViewById<View>(R.id.discover_filter).performClick()
        click("热度")
        until { rows(fragment).firstOrNull()?.startsWith("樱花坂道") == true }
        assertEquals(11, rows(fragment).size)
        assertEquals(35, fragment.viewModel.total)
    }

    private fun click(text: String) {
        val column = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        (0 until column.childCount).map { column.getChildAt(it) as Button }.first { it.text == text }.performClick()
    }

    @Test
    fun openingAComicAsksForItsDetailScreen() {
        var opened: Fragment? = null
        activity.navController.addDestination(R.id.appComicInfoFragment) { Fragment().also { opened = it } }
        val fragment = discover()
        until { rows(fragment).isNotEmpty() }
        val list = fragment.requireView().requireViewById<ViewGroup>(R.id.discover_comic_list)
        list.getChildAt(1).performClick()
        assertEquals("maoderichang", opened!!.arguments!!.getString("pathword"))
        assertEquals("猫的日常", opened!!.arguments!!.getString("name"))
    }
}
