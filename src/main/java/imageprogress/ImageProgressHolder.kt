// An image screen's progress views and the collector of a download's progress.
package imageprogress

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

interface ImageProgressHolder {
    fun progressText(): TextView
    fun loadingView(): View
    var progressJob: Job?
    val scope: CoroutineScope
}

/** Shows the progress of [url]'s download in [holder]'s text. */
class ProgressCollector(private val holder: ImageProgressHolder, private val url: String?, completion: Any?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        holder.progressText().text = url.orEmpty()
        return Unit
    }
}
