/*
 * Drives the anime list, detail, image and player screens inside MainActivity under Robolectric,
 * with AppConfig.baseUrl pointed at StandInServer, and sends sign-in and register intents straight
 * to AnimeViewModel. Requests run on other threads, so every wait goes through until, which keeps
 * the main looper moving while it polls a condition. Screens are reached by navigating with ids
 * and read back as the primary navigation fragment, whose binding is cast to the layout type that
 * screen uses.
 */
package com.mivatia.module_anime

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.TextView
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.lifecycle.Lifecycle
import animeintent.LoginIntent
import animeintents.RegisterState
import animevm.AnimeViewModel
import app.binding.screen.ChipListBinding
import app.binding.screen.MangaListBinding
import app.config.AppSettings
import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import com.mivatia.base.ui.viewmodel.mvi.StateCollector
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.mivatia.module_anime.ui.activity.AnimeActivity
import com.mivatia.module_anime.ui.fragment.AnimeInfoFragment
import com.mivatia.module_main.ui.fragment.ImageFragment
import com.mivatia.module_anime.ui.fragment.AnimeFragment
import com.mivatia.module_anime.ui.fragment.SearchEditorActionListener
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import config.AppConfig
import coroutinestate.ResumeHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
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
        // start returns the address the app's requests go to, and reset clears what earlier tests
        // left on the server.
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
        // setup takes the activity through create, start and resume, so its navigation host is
        // ready.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Runs the main looper until [done], while the requests run on their own threads. */
    private fun until(done: () -> Boolean) {
        // The wait gives up after 30 seconds with an IllegalStateException rather than hanging.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round runs 10 ms of main-looper time so posted results are delivered, and the
            // sleep gives the request threads real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Reads each row of the anime list as the text of its TextView, in display order.
     */
    private fun rows(fragment: AnimeFragment) = fragment.requireView().requireViewById<ViewGroup>(R.id.anime_list).let { list ->
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun listsEveryAnimeThenSearchesOnTheKeyboardsAction() {
        activity.navController.navigate(R.id.animeFragment)
        val fragment = activity.supportFragmentManager.primaryNavigationFragment as AnimeFragment
        // The unfiltered list has three entries.
        until { rows(fragment).size == 3 }
        val binding = fragment.binding as MangaListBinding
        binding.searchView.editText.setText("星")
        // A key-down Enter on the search field starts the search, as the keyboard's action would.
        binding.searchView.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // Both matching titles must be listed and the refresh indicator stopped before the count
        // is read.
        until { rows(fragment) == listOf("星海旅人", "星空列车") && !binding.refreshLayout.isRefreshing }
        // The toolbar subtitle shows how many results came back.
        assertEquals("2", binding.toolbar.subtitle.toString())
        // Clicking the second result opens its detail screen, which carries that entry's pathword.
        rows(binding.recyclerView)[1].performClick()
        val detail = activity.supportFragmentManager.primaryNavigationFragment as AnimeInfoFragment
        assertEquals("xingkong", detail.pathWord)
    }

    @Test
    fun searchesOnlyOnKeyDownAndWhileNoRefreshRuns() {
        activity.navController.navigate(R.id.animeFragment)
        val fragment = activity.supportFragmentManager.primaryNavigationFragment as AnimeFragment
        until { rows(fragment).size == 3 }
        val listener = SearchEditorActionListener(fragment)
        val field = (fragment.binding as MangaListBinding).searchView.editText.apply { setText("山") }
        // A key-up Enter is ignored, so no query is set.
        listener.onEditorAction(field, 0, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertEquals("", fragment.query)
        (fragment.binding as MangaListBinding).refreshLayout.autoRefresh()
        // While a refresh is running, even a key-down Enter is ignored.
        listener.onEditorAction(field, 0, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        assertEquals("", fragment.query)
        until { !(fragment.binding as MangaListBinding).refreshLayout.isRefreshing }
        // Once the refresh ends the same key-down runs the search, and the list narrows to the one
        // match.
        listener.onEditorAction(field, 0, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        until { rows(fragment) == listOf("山间小店") }
    }

    /**
     * Returns every child of a list as a TextView so rows can be clicked or read.
     */
    private fun rows(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it) as TextView }

    /** Opens 星海旅人 from the anime list and waits for its episodes. */
    private fun openDetail(): AnimeInfoFragment {
        activity.navController.navigate(R.id.animeFragment)
        val list = activity.supportFragmentManager.primaryNavigationFragment as AnimeFragment
        until { rows(list).size == 3 }
        rows(list.requireView().requireViewById(R.id.anime_list)).first { it.text == "星海旅人" }.performClick()
        val detail = activity.supportFragmentManager.primaryNavigationFragment as AnimeInfoFragment
        val info = detail.binding as ChipListBinding
        // Waits for three episodes and the description, so callers get a fully loaded detail.
        until { rows(info.listView).size == 3 && info.detailView.text.isNotEmpty() }
        return detail
    }

    @Test
    fun opensAnAnimesDetailWithItsInfoAndEpisodesAndItsCoverInTheImageScreen() {
        val detail = openDetail()
        val info = detail.binding as ChipListBinding
        assertEquals(listOf("第1集", "第2集", "第3集"), rows(info.listView).map { it.text.toString() })
        assertEquals("星海旅人", info.titleView.text.toString())
        assertEquals("A crew crosses the sea of stars.", info.detailView.text.toString())
        assertFalse(info.refreshLayout.isRefreshing)
        // The footer turns visible some time after the episodes, so it is awaited.
        until { info.footerView.visibility == View.VISIBLE }
        // Each click on the description toggles between unlimited lines and 3.
        info.detailView.performClick()
        assertEquals(Int.MAX_VALUE, info.detailView.maxLines)
        info.detailView.performClick()
        assertEquals(3, info.detailView.maxLines)
        // The cover loads asynchronously, so the click waits until it is a bitmap.
        until { info.imageView.drawable is BitmapDrawable }
        info.imageView.performClick()
        val image = activity.supportFragmentManager.primaryNavigationFragment as ImageFragment
        // The image screen receives the cover URL under the server base and the title as
        // arguments.
        assertEquals(AppConfig.baseUrl + "images/cover-xinghai.png", image.requireArguments().getString("image_url"))
        assertEquals("星海旅人", image.requireArguments().getString("name"))
        until { activity.requireViewById<SubsamplingScaleImageView>(R.id.photoview).isReady }
    }

    @Test
    fun playsAnEpisodeOnlyWithAnAnimeTokenAndALineThenTheNextOne() {
        // With no anime token, clicking an episode only shows the token error.
        AppSettings.hotToken = ""
        val episodes = rows((openDetail().binding as ChipListBinding).listView)
        episodes[2].performClick()
        assertEquals(activity.getString(R.string.anime_token_error), ShadowToast.getTextOfLatestToast())
        // A token the server issues for reader is stored through updateHotToken.
        AppSettings.updateHotToken(StandInServer.get().issueToken("reader"))
        episodes[2].performClick()
        // The third episode has no line to play, so a toast appears and no activity starts.
        assertEquals(activity.getString(R.string.anime_play_no_line), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        episodes[0].performClick()
        // The first episode starts the player with its name, the anime's pathword and its index 0.
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals("第1集", intent.getStringExtra("name"))
        assertEquals("xinghai", intent.getStringExtra("pathword"))
        assertEquals(0, intent.getIntExtra("POSITION", -1))
        val player = Robolectric.buildActivity(AnimeActivity::class.java, intent).setup().get()
        until { player.player.isPlaying }
        // Playback uses the episode's first line.
        assertTrue(player.player.currentMediaItem!!.uri.endsWith("videos/xinghai-1-line1.mp4"))
        // The action button moves to the next episode, which also changes the title.
        player.binding.actionButton.performClick()
        until { player.player.currentMediaItem?.uri?.endsWith("videos/xinghai-2-line1.mp4") == true }
        assertEquals("第2集", player.title)
        player.binding.actionButton.performClick()
        // From the second episode there is no playable next one: a toast appears, playback stops
        // and the button is disabled.
        assertEquals(activity.getString(R.string.anime_play_no_line), ShadowToast.getTextOfLatestToast())
        assertFalse(player.player.isPlaying || player.binding.actionButton.isEnabled)
    }

    @Test
    fun anAnimeTheServerDoesNotKnowSaysLoadingFailed() {
        // Navigates straight to the detail with a pathword the server does not know.
        activity.navController.navigate(R.id.animeInfoFragment, android.os.Bundle().apply { putString("pathword", "none") })
        val detail = activity.supportFragmentManager.primaryNavigationFragment as AnimeInfoFragment
        until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.mangax_loading_error) }
        // After the failure the refresh indicator is stopped.
        assertFalse((detail.binding as ChipListBinding).refreshLayout.isRefreshing)
    }

    /** Sends [intent] through an [AnimeViewModel], as no screen does, and returns what comes back. */
    private fun send(intent: BaseMviIntent): BaseMviIntent {
        val out = ArrayList<Any?>()
        AnimeViewModel().apply {
            // The collector is registered before the intent is handled and stores every value it
            // receives; the first one is returned.
            output(activity, Lifecycle.State.STARTED, object : StateCollector {
                override fun onStateChanged(value: Any?, handler: ResumeHandle): Any? = out.add(value)
            })
            handleIntent(intent)
        }
        until { out.isNotEmpty() }
        return out[0] as BaseMviIntent
    }

    @Test
    fun theAnimeSignInKeepsTheTokenThatPlayingSendsAndARefusalTheServersReason() {
        AppSettings.hotToken = ""
        val refused = send(LoginIntent("reader", "wrong")) as LoginIntent
        // A wrong password returns the server's reason in the failure response and leaves the
        // stored token empty.
        assertEquals("Wrong user name or password", refused.userFailureResp!!.mDetail)
        assertEquals("", AppSettings.hotToken)
        val signedIn = send(LoginIntent("reader", "secret")) as LoginIntent
        // A successful sign-in stores the response's token as the anime token.
        assertEquals(signedIn.userLoginResp!!.mToken, AppSettings.hotToken)
        // With that token the first episode now starts playing.
        rows((openDetail().binding as ChipListBinding).listView)[0].performClick()
        val player = Robolectric.buildActivity(AnimeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        until { player.player.isPlaying }
    }

    @Test
    fun theAnimeRegisterAnswersTheNameOrWhyItWasRefused() {
        // A new name registers and comes back in the response.
        assertEquals("viewer", (send(RegisterState("viewer", "pw")) as RegisterState).regResp!!.mUsername)
        // Registering the same name again yields the refusal reason and no register response.
        val taken = send(RegisterState("viewer", "other")) as RegisterState
        assertEquals("The user name is taken", taken.failureResp!!.mDetail)
        assertNull(taken.regResp)
    }
}
