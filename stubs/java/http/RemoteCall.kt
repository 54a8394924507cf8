// Stand-in for Retrofit's package-private call internals as the code names them (not public in the
// served jar): the call and response in their raw forms, the callback, the executor-bound call, the
// OkHttp-backed call, the default call adapter and the fatal-error check.
package http

import java.lang.reflect.Type
import java.util.concurrent.Executor
import okhttp3.Response

interface RemoteCall

class RemoteResponse(val raw: Response, val body: Any?)

interface HttpCallback {
    fun dispatchResult(call: RemoteCall, response: RemoteResponse)
    fun onFailure(call: RemoteCall, e: Throwable)
}

/** A call whose response is parsed from OkHttp's raw response. */
abstract class RawRemoteCall : RemoteCall {
    abstract fun parseResponse(rawResponse: Response): RemoteResponse

    @Volatile
    var canceled = false

    fun isCanceled() = canceled
}

/** A call whose callbacks run on [callbackExecutor]. */
class ExecutorCall(@JvmField val callbackExecutor: Executor, @JvmField val delegate: RawRemoteCall) : RemoteCall

interface ResultCallAdapter {
    fun getJavaType(): Type
    fun wrapExecutor(call: RawRemoteCall): Any
}

object Failures {
    /** Rethrows the errors no code should catch. */
    @JvmStatic
    fun throwIfFatal(t: Throwable) {
        if (t is VirtualMachineError || t is ThreadDeath || t is LinkageError) throw t
    }
}
