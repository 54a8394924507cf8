/*
 * Checks what is in place once Robolectric has created MainApplication, since the test itself
 * triggers nothing. It checks that the STCharacters.txt asset is copied byte for byte into
 * files/opencc_data, that the application's serviceConnection is among its bound service
 * connections, and that MangaXChineseConverter turns simplified characters into traditional ones.
 * convert is a suspend function, so it runs inside runBlocking.
 */
package com.mivatia.module_main.ui.fragment

import com.mivatia.mangax.tools.language.MangaXChineseConverter
import com.mivatia.pastemanga.MainApplication
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenCcDataInstallerTest {
    @Test
    fun startCopiesConversionDataBindsMainServiceAndConverts() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val copied = File(app.filesDir, "opencc_data/STCharacters.txt")
        assertEquals(app.assets.open("opencc_data/STCharacters.txt").readBytes().toList(), copied.readBytes().toList())
        assertTrue(shadowOf(app).boundServiceConnections.contains(app.serviceConnection))
        assertEquals("簡體書", runBlocking { MangaXChineseConverter.convert("简体书") })
    }
}
