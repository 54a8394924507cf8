package update.notice

import android.content.Intent
import android.os.Looper
import com.mivatia.module_main.ui.view.UpdateForegroundService
import config.AppConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reader.network.UrlTaskRegistry
import server.StandInServer
import server.routes.MainRoutes
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApkDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val apk get() = File(app.externalCacheDir.toString() + "/apks", "pastemanga.apk")

    @Before
    fun server() {
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
    }

    private fun download(url: String, done: () -> Boolean) {
        val service = Robolectric.buildService(UpdateForegroundService::class.java,
            Intent().putExtra(UpdateForegroundService.EXTRA_URL, url)).create().startCommand(0, 1).get()
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun resumesAnInterruptedDownloadWithRange() {
        apk.parentFile!!.mkdirs()
        apk.writeBytes(MainRoutes.APK.copyOf(150_000))
        download(AppConfig.baseUrl + "apk/pastemanga.apk") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("bytes=150000-", MainRoutes.lastRange)
        assertArrayEquals(MainRoutes.APK, apk.readBytes())
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun aFailedDownloadClearsItsTask() {
        val url = "http://127.0.0.1:9/apk/pastemanga.apk"
        download(url) { false }
        assertNull(UrlTaskRegistry.tasks[url])
    }
}
