package app.coroutine2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.config.AppSettings
import com.mivatia.base.tools.extensions.ExceptionLogger
import com.mivatia.module_main.api.MainService
import comic.api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * When its activity is created: fetches the remote key, hands it to [onKey], then fetches the update
 * information and the notice, read with that key. A failure starts the fallback, the same work once
 * more; its failure starts nothing.
 */
class ServiceLifecycleObserver(private val scope: CoroutineScope, private val onKey: (String) -> Unit) : LifecycleEventObserver {
    private val service = ApiClient.create(MainService::class.java)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (LifecycleEventMap.`$SwitchMap$androidx$lifecycle$Lifecycle$Event`[event.ordinal] == 1) {
            startWork(work(work(null)))
        }
    }

    private fun work(fallback: Job?): Job =
        scope.launch(CoroutineErrorHandler(this, fallback ?: Job()), CoroutineStart.LAZY) {
            flow { emit(service.getKey(MainService.KEY_PATH)) }.collect(ResultCollector(this@ServiceLifecycleObserver, fallback, 0))
        }

    fun startWork(job: Job) {
        job.start()
    }

    companion object {
        @JvmStatic
        suspend fun loadKey(owner: ServiceLifecycleObserver, handler: Job?, response: Response<ResponseBody>): Any? {
            val key = ExceptionLogger.readBody(response.body()).trim()
            owner.onKey(key)
            flow { emit(owner.service.getUpdateInfo(AppSettings.headers)) }.collect(UpdateInfoCollector(key, 0))
            flow { emit(owner.service.getNotice(AppSettings.headers)) }.collect(UpdateInfoCollector(key, 1))
            return Unit
        }
    }
}
