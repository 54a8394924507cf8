/*
 * Drives MainActivity's start-up against the local StandInServer and checks what it fetches: the
 * site list into the view model, the header config into ApiClient, and the notice text. start
 * builds the activity and pumps the main looper until a condition holds or 5 s pass, so each test
 * names the state it waits for. The @Before step resets the server and clears
 * ApiClient.headerConfig, which is static and would otherwise carry over between tests. Failure
 * counters in MainRoutes make the server fail a set number of requests, so the retry limit can be
 * tested.
 */
package com.mivatia.pastemanga

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.config.AppSettings
import com.mivatia.module_main.api.MainService
import com.mivatia.module_main.model.resp.MainSiteResp
import com.mivatia.pastemanga.ui.activity.MainActivity
import comic.api.ApiClient
import config.AppConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.StandInServer
import server.routes.MainRoutes

@RunWith(RobolectricTestRunner::class)
class MainIntentsTest {
    /**
     * The expected site list is compared with equals, so the names and encoded values must match
     * exactly what the server's site route returns.
     */
    private val sites = MainSiteResp(listOf(MainSiteResp.Site("Mirror A", "bWlycm9yLWEucGFzdGVtYW5nYS50ZXN0"),
        MainSiteResp.Site("Mirror B", "bWlycm9yLWIucGFzdGVtYW5nYS50ZXN0")))

    @Before
    fun server() {
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
        ApiClient.headerConfig = null
    }

    private fun start(until: (MainActivity) -> Boolean): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // When the deadline passes, start still returns the activity, so a condition that never
        // holds shows up as a failed assertion instead of a hang.
        val deadline = System.currentTimeMillis() + 5_000
        while (!until(activity) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    private fun noticeText(activity: MainActivity) = activity.requireViewById<TextView>(R.id.main_notice_text)

    @Test
    fun aFailureInTheApplicationsScopeIsLogged() {
        // start { true } returns right after setup; the failing job launched below is expected to
        // be logged under the tag "PasteManga" with this fixed prefix instead of crashing the
        // test.
        val scope = (start { true }.application as MainApplication).applicationScope
        runBlocking { scope.launch { error("broken") }.join() }
        assertTrue(ShadowLog.getLogsForTag("PasteManga").any { it.msg.startsWith("Base Application ViewModelStore : java.lang.IllegalStateException: broken") })
    }

    @Test
    fun theStartReadsTheSiteListTheHeaderConfigAndTheNoticeWithTheFetchedKey() {
        val activity = start { noticeText(it).text.isNotEmpty() && ApiClient.headerConfig != null && it.mainViewModel().results.isNotEmpty() }
        assertEquals(sites, activity.mainViewModel().results[0])
        assertEquals(View.VISIBLE, noticeText(activity).visibility)
        assertEquals("欢迎使用 PasteManga。本公告需阅读 3 秒后才能关闭。", noticeText(activity).text.toString())
        // "region" can only come from the fetched header config, while "dt" is set only in
        // AppSettings.headers. The recorded notice headers therefore show that the notice request
        // sends the config's keys and not this added one.
        AppSettings.headers["dt"] = "1"
        runBlocking { ApiClient.create(MainService::class.java).getNotice(AppSettings.headers) }
        assertEquals("1", MainRoutes.noticeHeaders["region"])
        assertFalse(MainRoutes.noticeHeaders.containsKey("dt"))
    }

    @Test
    fun aFailedSiteListOrConfigIsAskedOnceMoreAndNoMore() {
        // With one failure each, the single retry succeeds, so the site list arrives under key 1
        // and the config carries "region".
        MainRoutes.siteFailures = 1
        MainRoutes.configFailures = 1
        val activity = start { ApiClient.headerConfig != null && it.mainViewModel().results.isNotEmpty() }
        assertEquals(mapOf(1 to sites), activity.mainViewModel().results)
        assertEquals("1", ApiClient.headerConfig!!.mAppendKey["region"])
        ApiClient.headerConfig = null
        // With two failures each, the retry fails too. The second start waits until both counters
        // reach 0, which means both attempts were used, and the extra 25 rounds of about 20 ms
        // give a third request time to show up. It doesn't: the results stay empty and
        // headerConfig stays null.
        MainRoutes.siteFailures = 2
        MainRoutes.configFailures = 2
        val second = start { MainRoutes.siteFailures == 0 && MainRoutes.configFailures == 0 }
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(emptyMap<Int, Any?>(), second.mainViewModel().results)
        assertEquals(null, ApiClient.headerConfig)
        assertEquals(0, MainRoutes.siteFailures + MainRoutes.configFailures)
    }
}
