package com.mivatia.module_home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.compose.click
import app.compose.idle
import app.compose.texts
import com.mivatia.module_home.model.resp.homepage.Banner
import com.mivatia.module_home.model.resp.homepage.HomeComic
import com.mivatia.module_home.model.resp.homepage.HomeIndexResp
import com.mivatia.module_home.model.resp.homepage.Topices
import com.mivatia.module_home.model.resp.homepage.results.RecComicsResult
import com.mivatia.module_home.ui.fragment.HomeFragment
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private fun comic(n: Int) = HomeComic("Comic $n", "comic-$n", "/images/c$n.png", 12345 * n)

    private val index = HomeIndexResp(
        listOf(Banner("First", "/images/b1.png", comic(1)), Banner("Second", "/images/b2.png", comic(2)), Banner("Third", "/images/b3.png", comic(3))),
        listOf(RecComicsResult(comic(4)), RecComicsResult(comic(5))),
        listOf(Topices("Top picks", "top-picks", "/images/t.png"))
    )

    private lateinit var activity: MainActivity

    private fun home(): HomeFragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = activity.supportFragmentManager.primaryNavigationFragment as HomeFragment
        home.viewModel.show(index)
        idle()
        return home
    }

    private fun banner(home: HomeFragment) = (home.requireView() as ViewGroup).getChildAt(0)

    private fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 50f, 0))
        idle()
    }

    @Test
    fun bannerLoopsEvery3000MsUnlessDragged() {
        val home = home()
        assertEquals(listOf("First"), texts(banner(home)))
        later(3000)
        assertEquals(listOf("Second"), texts(banner(home)))
        later(6000)
        assertEquals(listOf("First"), texts(banner(home)))
        touch(banner(home), MotionEvent.ACTION_DOWN, 200f)
        touch(banner(home), MotionEvent.ACTION_MOVE, 190f)
        later(9000)
        assertEquals(listOf("First"), texts(banner(home)))
        touch(banner(home), MotionEvent.ACTION_UP, 190f)
        later(3000)
        assertEquals(listOf("Second"), texts(banner(home)))
    }

    @Test
    fun clicksOpenTheComicOrTheTopic() {
        val home = home()
        val opened = ArrayList<String>()
        for (id in listOf(R.id.appComicInfoFragment, R.id.appTopicFragment)) {
            activity.navController.addDestination(id) { Fragment().also { opened.add(activity.resources.getResourceEntryName(id)) } }
        }
        val content = (home.requireView() as ViewGroup).getChildAt(1)
        assertEquals(listOf("Recommended", "Comic 4", "4.9W", "Comic 5", "6.2W", "", "Topics", "Top picks"), texts(content))
        click(content, "Comic 5")
        assertEquals("comic-5", activity.supportFragmentManager.primaryNavigationFragment!!.requireArguments().getString("pathword"))
        activity.navController.popBackStack()
        idle()
        click(banner(home), "First")
        assertEquals("comic-1", activity.supportFragmentManager.primaryNavigationFragment!!.requireArguments().getString("pathword"))
        assertEquals(listOf("appComicInfoFragment", "appComicInfoFragment"), opened)
    }
}
