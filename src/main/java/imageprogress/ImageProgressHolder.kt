// An image screen's progress views and the collector of a download's progress.
package imageprogress

import android.view.View
import android.support.v4.media.session.ILil_2
import android.widget.TextView
import com.mivatia.module_anime.ui.fragment.ProgressTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

interface ImageProgressHolder {
    fun progressText(): TextView
    fun loadingView(): View
    var progressJob: Job?
    val scope: CoroutineScope
}

/** Shows the progress of [url]'s download in [holder]'s text, as the download's progress task. */
class ProgressCollector(private val holder: ImageProgressHolder, private val url: String?, completion: Any?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        ILil_2.registerProgressTask(url.orEmpty(), object : ProgressTask {
            override fun onProgress(url: String, finished: Boolean, percent: Int, bytesRead: Long, contentLength: Long) {
                holder.progressText().text = ILil_2.progressText(percent)
            }
        })
        return Unit
    }
}
