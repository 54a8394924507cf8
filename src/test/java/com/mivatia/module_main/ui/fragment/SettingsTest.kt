package com.mivatia.module_main.ui.fragment

import android.app.AlertDialog
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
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

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Test
    fun savedSettingsAreReadBackWhenTheAppStarts() {
        AppSettings.updateToken("manga-token")
        AppSettings.updateHotToken("anime-token")
        AppSettings.updateCopySite("site.example")
        AppSettings.setCopyName("reader")
        assertEquals("Token manga-token", AppSettings.headers["Authorization"])
        assertEquals("Token anime-token", AppSettings.defaultHeaders["Authorization"])
        // A new process reads the store's file afresh.
        assertEquals("manga-token", MMKV.defaultMMKV().getString("A-COPY-TOKEN", null))

        AppSettings.copyToken = ""; AppSettings.hotToken = ""; AppSettings.token = ""; AppSettings.copySite = null
        AppSettings.headers.clear(); AppSettings.defaultHeaders.clear()
        RuntimeEnvironment.getApplication().onCreate()
        assertEquals("manga-token", AppSettings.copyToken)
        assertEquals("anime-token", AppSettings.hotToken)
        assertEquals("reader", AppSettings.token)
        assertEquals("site.example", AppSettings.copySite)
        assertEquals("Token manga-token", AppSettings.headers["Authorization"])
        assertEquals("Token anime-token", AppSettings.defaultHeaders["Authorization"])
    }

    @Test
    fun settingsScreenSwitchesThemeAndSite() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity).clickMenuItem(R.id.appSettingsFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val switches = activity.requireViewById<LinearLayout>(R.id.settings_switches)
        val keys = listOf("A-CC", "A-HAD", "A-UP", "A-CO")
        for (i in keys.indices) {
            val switch = switches.getChildAt(i) as MaterialSwitch
            val before = switch.isChecked
            switch.performClick()
            assertEquals(!before, KeyValueStore.getKvStore().getBoolean(keys[i], before))
            assertEquals(activity.getString(R.string.mangax_restart_effect), ShadowToast.getTextOfLatestToast())
        }
        assertFalse(AppSettings.translationEnabled)
        assertTrue(AppSettings.debugMode)

        assertFalse(AppSettings.isAutoDarkMode())
        activity.requireViewById<RadioButton>(R.id.settings_dark).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppSettings.isAutoDarkMode())

        activity.requireViewById<android.view.View>(R.id.settings_site).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("site.example")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://site.example", AppConfig.baseUrl)
        assertEquals("site.example", KeyValueStore.getKvStore().getString("A-COPY-SITE", null))
        assertFalse(dialog.isShowing)
    }
}
