// Stand-in for Retrofit's executor callback runnables (package-private in the served jar): kind 6
// hands the callback the response, kind 7 the failure, with the executor-bound call of [holder].
package callbacks

import app.fontfamily.MultiRoleHolder
import http.HttpCallback
import http.RemoteCall
import http.RemoteResponse

class CallbackRunnable(private val holder: MultiRoleHolder, private val callback: HttpCallback, private val payload: Any?, private val kind: Int) : Runnable {
    override fun run() {
        val call = holder.secondary as RemoteCall
        if (kind == 6) callback.dispatchResult(call, payload as RemoteResponse) else callback.onFailure(call, payload as Throwable)
    }
}
