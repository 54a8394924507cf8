/*
 * Tests the download of the update APK. UpdateForegroundService is given a URL, and
 * ApkDownloadCoroutine writes the file apks/pastemanga.apk under the external cache, resuming
 * after the bytes already on disk with a Range header. download starts the service and pumps the
 * main looper until a condition holds or 5 s pass. slowServer is a one-shot raw HTTP server that
 * sends the APK in timed chunks, so progress can be sampled. A finished download starts an
 * ACTION_VIEW activity, and a failed one removes its URL's entry from UrlTaskRegistry.tasks.
 */
package update.notice

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.mivatia.module_main.ui.view.UpdateForegroundService
import config.AppConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class ApkDownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the path is built from the application's external cache directory each time it
     * is used.
     */
    private val apk get() = File(app.externalCacheDir.toString() + "/apks", "pastemanga.apk")

    @Before
    fun server() {
        AppConfig.baseUrl = StandInServer.start()
        StandInServer.reset()
    }

    private fun download(url: String, done: () -> Boolean) {
        // create followed by startCommand delivers the intent to the service the way the system
        // does.
        val service = Robolectric.buildService(UpdateForegroundService::class.java,
            Intent().putExtra(UpdateForegroundService.EXTRA_URL, url)).create().startCommand(0, 1).get()
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A final idle runs whatever was posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun resumesAnInterruptedDownloadWithRange() {
        apk.parentFile!!.mkdirs()
        // Keeping the first 150000 bytes stands for a download that was cut off partway.
        apk.writeBytes(MainRoutes.APK.copyOf(150_000))
        download(AppConfig.baseUrl + "apk/pastemanga.apk") { shadowOf(app).peekNextStartedActivity() != null }
        // The Range header starts at the length of the saved file.
        assertEquals("bytes=150000-", MainRoutes.lastRange)
        assertArrayEquals(MainRoutes.APK, apk.readBytes())
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
    }

    /** Answers one request with the APK's bytes from [from] on, 8 KiB every 50 ms, as a slow connection brings them. */
    private fun slowServer(from: Int, status: String = "206 Partial Content"): String {
        // Uses a free port on loopback with a backlog of 1, since only one request is served.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            server.accept().use { socket ->
                val reader = socket.getInputStream().bufferedReader()
                // Reads the request headers up to the blank line and ignores them, the Range
                // header included.
                while (reader.readLine().isNotEmpty()) {}
                val output = socket.getOutputStream()
                // Content-Length is the number of bytes still to send, e.g. 200000 − 150000 =
                // 50000.
                output.write("HTTP/1.1 $status\r\nContent-Length: ${MainRoutes.APK.size - from}\r\n\r\n".toByteArray())
                // 50000 bytes in chunks of 8192 make 7 writes (six full ones and a last one of 848
                // bytes), about 350 ms in all.
                for (offset in from until MainRoutes.APK.size step 8192) {
                    output.write(MainRoutes.APK, offset, minOf(8192, MainRoutes.APK.size - offset))
                    output.flush()
                    Thread.sleep(50)
                }
            }
            // Closes the listening socket after its one connection, so a second request would be
            // refused.
            server.close()
        }
        return "http://${server.inetAddress.hostAddress}:${server.localPort}/apk/pastemanga.apk"
    }

    @Test
    fun aResumedDownloadsTaskGetsItsPercentsCountedFromWhereItResumed() {
        apk.parentFile!!.mkdirs()
        apk.writeBytes(MainRoutes.APK.copyOf(150_000))
        val task = DownloadTask()
        val service = Robolectric.buildService(UpdateForegroundService::class.java).create().get()
        // Runs the coroutine directly on IO within the service's lifecycle, without going through
        // startCommand, so the test holds the same task whose percent it samples.
        service.lifecycleScope.launch(Dispatchers.IO) { ApkDownloadCoroutine(slowServer(150_000), task, service).run() }
        val percents = arrayListOf(task.percent)
        val deadline = System.currentTimeMillis() + 5_000
        // A set task.file is taken to mean the download is done.
        while (task.file == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Sampling every 5 ms, against chunks that arrive every 50 ms, records each new
            // percent value once.
            if (task.percent != percents.last()) percents += task.percent
            Thread.sleep(5)
        }
        // 150000 of the 200000 bytes were kept, so the percents go on from 75.
        assertEquals(0, percents.removeAt(0))
        // The first progress comes after one chunk: (150000 + 8192) / 200000 ≈ 79 percent, above
        // 75.
        assertTrue(percents.toString(), percents.size > 2 && percents.first() > 75 && percents.last() == 100)
        // Percents must never go down.
        assertEquals(percents.sorted(), percents)
        assertArrayEquals(MainRoutes.APK, apk.readBytes())
    }

    @Test
    fun aServerThatIgnoresTheRangeHasTheFileWrittenAfresh() {
        apk.parentFile!!.mkdirs()
        apk.writeBytes(MainRoutes.APK.copyOf(150_000))
        // The server answers 200 with the whole file from byte 0, so the kept bytes must be
        // replaced. Appending to them would leave 350000 bytes instead of the 200000 that are
        // checked.
        download(slowServer(0, "200 OK")) { shadowOf(app).peekNextStartedActivity() != null }
        assertArrayEquals(MainRoutes.APK, apk.readBytes())
    }

    @Test
    fun anErrorAnswerLeavesTheSavedFileAndClearsTheTask() {
        apk.parentFile!!.mkdirs()
        // The whole APK is already on disk, so the request asks for bytes from 200000 on, past the
        // end, and the server sends an error.
        apk.writeBytes(MainRoutes.APK)
        val url = AppConfig.baseUrl + "apk/pastemanga.apk"
        download(url) { MainRoutes.lastRange != null && UrlTaskRegistry.tasks[url] == null }
        assertEquals("bytes=200000-", MainRoutes.lastRange)
        // The error leaves the complete file as it was.
        assertArrayEquals(MainRoutes.APK, apk.readBytes())
        assertNull(UrlTaskRegistry.tasks[url])
    }

    @Test
    fun aFailedDownloadClearsItsTask() {
        // A request to this loopback port is expected to fail to connect.
        val url = "http://127.0.0.1:9/apk/pastemanga.apk"
        // The condition never holds, so download waits the full 5 s before the task is checked.
        download(url) { false }
        assertNull(UrlTaskRegistry.tasks[url])
    }
}
