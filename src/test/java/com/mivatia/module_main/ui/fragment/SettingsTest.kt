/*
 * Checks that AppSettings values persist in the MMKV store and are restored by
 * Application.onCreate. It also checks that the settings screen's switches, its dark radio button
 * and its site picker write their values and move AppConfig.baseUrl. The first test saves through
 * the update and set methods, blanks the in-memory fields and header maps, then reruns onCreate to
 * read them back. The second opens settings from the menu, toggles four switches matched by
 * position to four store keys, and waits for the main view model's site results before opening the
 * site dialog twice.
 */
package com.mivatia.module_main.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.config.AppSettings
import com.google.android.material.materialswitch.MaterialSwitch
import com.mivatia.base.tools.extensions.KeyValueStore
import com.mivatia.pastemanga.R
import com.mivatia.pastemanga.ui.activity.MainActivity
import com.tencent.mmkv.MMKV
import config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun savedSettingsAreReadBackWhenTheAppStarts() {
        AppSettings.updateToken("manga-token")
        AppSettings.updateHotToken("anime-token")
        AppSettings.updateCopySite("site.example")
        AppSettings.setCopyName("reader")
        // Updating a token also puts it, as "Token " plus the value, into the Authorization entry
        // of the matching header map.
        assertEquals("Token manga-token", AppSettings.headers["Authorization"])
        assertEquals("Token anime-token", AppSettings.defaultHeaders["Authorization"])
        // A new process reads the store's file afresh.
        assertEquals("manga-token", MMKV.defaultMMKV().getString("A-COPY-TOKEN", null))

        // Blanking every field and both maps means the assertions below can only pass if onCreate
        // reloads them from the store.
        AppSettings.copyToken = ""; AppSettings.hotToken = ""; AppSettings.token = ""; AppSettings.copySite = null
        AppSettings.headers.clear(); AppSettings.defaultHeaders.clear()
        // Runs onCreate again on the application that already exists.
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals("manga-token", AppSettings.copyToken)
        assertEquals("anime-token", AppSettings.hotToken)
        // The value given to setCopyName comes back as token.
        assertEquals("reader", AppSettings.token)
        assertEquals("site.example", AppSettings.copySite)
        assertEquals("Token manga-token", AppSettings.headers["Authorization"])
        assertEquals("Token anime-token", AppSettings.defaultHeaders["Authorization"])
    }

    @Test
    fun settingsScreenSwitchesThemeAndSite() {
        AppConfig.baseUrl = StandInServer.start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(R.id.appSettingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val switches = activity.requireViewById<LinearLayout>(R.id.settings_switches)
        val keys = listOf("A-CC", "A-HAD", "A-UP", "A-CO")
        // Switch i is matched to keys[i] by its child position, so the order of the switches in
        // the layout must match this list.
        for (i in keys.indices) {
            val switch = switches.getChildAt(i) as MaterialSwitch
            val before = switch.isChecked
            switch.performClick()
            // The stored value must become the opposite of the switch's state before the click.
            // The default argument only matters if the key was never written.
            assertEquals(!before, KeyValueStore.getKvStore().getBoolean(keys[i], before))
            // Each toggle shows the toast saying the change takes effect after a restart.
            assertEquals(activity.getString(R.string.mangax_restart_effect), ShadowToast.getTextOfLatestToast())
        }
        // After the four toggles, these two AppSettings flags are expected to read false and true.
        assertFalse(AppSettings.translationEnabled)
        assertTrue(AppSettings.debugMode)

        assertFalse(AppSettings.isAutoDarkMode())
        activity.requireViewById<RadioButton>(R.id.settings_dark).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Clicking the dark radio button switches AppSettings to automatic dark mode.
        assertTrue(AppSettings.isAutoDarkMode())

        // Change site lists the sites the server gave at start, the one in use checked (none: the app is on the stand-in); the second moves the requests to it.
        val deadline = System.currentTimeMillis() + 5_000
        // Waits at most 5 s for the site list the server gave at start. Unlike the other waits, it
        // does not fail when time runs out.
        while (activity.mainViewModel().results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        fun openSites(): Pair<android.app.Dialog, RadioGroup> {
            activity.requireViewById<View>(R.id.settings_site).performClick()
            // Advances the looper's clock by 600 ms after the click so the dialog can appear, then
            // takes the latest dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            val dialog = ShadowDialog.getLatestDialog()
            return dialog to dialog.requireViewById(R.id.site_group)
        }
        val (dialog, sites) = openSites()
        assertEquals(View.VISIBLE, sites.visibility)
        assertEquals(listOf("Mirror A", "Mirror B"), (0 until sites.childCount).map { (sites.getChildAt(it) as RadioButton).text.toString() })
        // -1 is RadioGroup's value when no button is checked.
        assertEquals(-1, sites.checkedRadioButtonId)
        assertEquals("", dialog.requireViewById<TextView>(R.id.site_current).text.toString())
        (sites.getChildAt(1) as RadioButton).performClick()
        // Picking the second site sets the base URL to that host over https. The store and
        // copySite keep only the bare host.
        assertEquals("https://mirror-b.pastemanga.test", AppConfig.baseUrl)
        assertEquals("mirror-b.pastemanga.test", KeyValueStore.getKvStore().getString("A-COPY-SITE", null))
        assertEquals("mirror-b.pastemanga.test", AppSettings.copySite)
        // The dialog closes itself after the choice.
        assertFalse(dialog.isShowing)

        // Opened again, the picker checks the site now in use.
        val (again, sitesAgain) = openSites()
        assertTrue((sitesAgain.getChildAt(1) as RadioButton).isChecked)
        assertFalse((sitesAgain.getChildAt(0) as RadioButton).isChecked)
        assertEquals("Current site: Mirror B", again.requireViewById<TextView>(R.id.site_current).text.toString())
    }
}
