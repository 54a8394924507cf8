package update.notice

import Ilil.ValueHolder
import com.mivatia.module_anime.ui.fragment.ProgressTask
import java.util.concurrent.atomic.AtomicInteger

/** Keeps the download's percent of the whole file, the bytes kept before it included, in [status] and on its task while it is not finished. */
internal class DownloadProgressCallback(
    private val status: AtomicInteger,
    private val holder: ValueHolder,
    private val task: DownloadTask,
) : ProgressTask {
    override fun onProgress(url: String, finished: Boolean, percent: Int, bytesRead: Long, contentLength: Long) {
        if ((holder.value as AtomicInteger).get() == 1) return
        val whole = ((task.offset + bytesRead) * 100 / (task.offset + contentLength)).toInt()
        status.set(whole)
        task.percent = whole
    }
}
