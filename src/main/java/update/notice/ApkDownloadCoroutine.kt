/*
 * Downloads an update package over HTTP into the external cache's apks folder, and resumes an
 * existing partial file when the server answers 206. run builds a ranged GET, stores the call on
 * the DownloadTask and registers a DownloadProgressCallback under the url before executing it. It
 * then records the expected total in info.txt and streams the body to disk. On success it moves to
 * the main thread for DownloadFinishCoroutine; any throwable instead launches CacheClearCoroutine,
 * which drops the progress task registered under the same url.
 */
package update.notice

import androidx.lifecycle.lifecycleScope
import app.context.AppContext
import Ilil.ValueHolder
import okhttp3.OkHttpClient as HttpClient
import comic.api.ApiClient
import okhttp3.Request.Builder as ViewStateHolder
import com.mivatia.base.tools.extensions.currentTimestamp
import com.mivatia.module_main.ui.view.UpdateForegroundService
import com.mivatia.pastemanga.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

internal class ApkDownloadCoroutine(
    private var url: String,
    private var task: DownloadTask,
    private var service: UpdateForegroundService,
) {

    suspend fun run() {
        try {
            val context: MainApplication = AppContext.application
            val apkDir: File = File(context.externalCacheDir.toString() + "/apks").also {
                if (!it.exists()) {
                    it.mkdirs()
                }
            }
            val file = File(apkDir, "pastemanga.apk")
            val infoFile = File(apkDir, "info.txt")
            // Read before the request so it can serve both as the Range start and, on a 206 reply,
            // as task.offset; a missing file reads as 0.
            val previousLength = file.length()
            val request = ViewStateHolder().apply {
                this.method("GET", null)
                this.url(url)
                val offset = if (file.exists()) {
                    previousLength // 断点续传
                } else {
                    0L
                }
                // Sent even for a fresh file as bytes=0-, so the server may answer either 200 or
                // 206.
                this.addHeader("RANGE", "bytes=$offset-")
                this.addHeader("PmxApi", "3")
            }.let { builder ->
                builder.build()
            }
            val status = AtomicInteger(0)
            val holder = ValueHolder(AtomicInteger(14))
            val client = ApiClient.retrofit.callFactory() as HttpClient
            // The live call stays on the task until the whole body has been written, and is
            // cleared only after that.
            val response = client.newCall(request).also {
                task.call = it
            }.run {
                android.support.v4.media.session.ILil_2.registerProgressTask(url, DownloadProgressCallback(status, holder, task))
                execute()
            }
            val body = response.body!!
            if (!response.isSuccessful) {
                body.close()
                throw IOException("HTTP " + response.code)
            }
            // Example: with 4,000 bytes already on disk, a 206 reply carrying 6,000 bytes gives
            // offset 4,000 and total 10,000; a 200 reply restarts at 0 and the file is truncated
            // below.
            task.offset = if (response.code == 206) previousLength else 0L
            val total = body.contentLength() + task.offset
            val progress = Ref.LongRef()
            progress.element = file.length()
            // The total and a timestamp, joined by an underscore, are written before any body
            // bytes reach the file.
            infoFile.bufferedWriter(Charsets.UTF_8, 256).use { writer ->
                writer.write(total.toString() + "_" + currentTimestamp())
                writer.flush()
            }
            // Appends only when the server honoured the range; otherwise the old partial file is
            // overwritten from the start.
            val outputStream = BufferedOutputStream(FileOutputStream(file, response.code == 206))
            val input = body.source().inputStream()
            body.use { outputStream.use { output ->
                val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                var c = input.read(buf)
                // Copies until read returns a negative count at end of stream; body.use and
                // output.use then close both streams.
                while (true) {
                    if (c < 0) {
                        break
                    } else {
                        output.write(buf, 0, c)
                        c = input.read(buf)
                    }
                }
            } }
            progress.element = file.length()
            (holder.value as AtomicInteger).set(1)
            task.call = null
            withContext(Dispatchers.Main) { //完成
                DownloadFinishCoroutine(task, progress, file).run()
            }
        } catch (e: Throwable) {
            // Launched on the service's lifecycle scope rather than awaited here, so run returns
            // right after starting the cleanup.
            service.lifecycleScope.launch {
                CacheClearCoroutine(url).run()
            }
        }
    }
}
