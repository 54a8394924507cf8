package com.mivatia.module_anime

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import app.binding.screen.MangaListBinding
import com.mivatia.module_anime.ui.fragment.AnimeFragment
import com.mivatia.module_anime.ui.fragment.SearchEditorActionListener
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
import server.StandInServer

/** The anime screens, opened in the app by their navigation ids, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AnimeTest {
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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

    private fun rows(fragment: AnimeFragment) = fragment.requireView().requireViewById<ViewGroup>(R.id.anime_list).let { list ->
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun listsEveryAnimeThenSearchesOnTheKeyboardsAction() {
        activity.navController.navigate(R.id.animeFragment)
        val fragment = activity.supportFragmentManager.primaryNavigationFragment as AnimeFragment
        until { rows(fragment).size == 3 }
        val binding = fragment.binding as MangaListBinding
        binding.searchView.editText.setText("星")
        binding.searchView.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        until { rows(fragment) == listOf("星海旅人", "星空列车") }
        assertFalse(binding.refreshLayout.isRefreshing)
    }

    @Test
    fun searchesOnlyOnKeyDownAndWhileNoRefreshRuns() {
        activity.navController.navigate(R.id.animeFragment)
        val fragment = activity.supportFragmentManager.primaryNavigationFragment as AnimeFragment
        until { rows(fragment).size == 3 }
        val listener = SearchEditorActionListener(fragment)
        val field = (fragment.binding as MangaListBinding).searchView.editText.apply { setText("山") }
        listener.onEditorAction(field, 0, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertEquals("", fragment.query)
        (fragment.binding as MangaListBinding).refreshLayout.autoRefresh()
        listener.onEditorAction(field, 0, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertEquals("", fragment.query)
        until { !(fragment.binding as MangaListBinding).refreshLayout.isRefreshing }
        listener.onEditorAction(field, 0, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        until { rows(fragment) == listOf("山间小店") }
    }
}
