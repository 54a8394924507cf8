package app.flow

import androidx.appcompat.widget.u4e28IlL1ll1_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call

/**
 * Hands [scope] a callback bound to [value], then suspends in [awaitClose]
 * with a block that cancels [scope].
 */
suspend fun ScopeCollectLambda(value: ProducerScope<Any?>, scope: Call<Any?>) {
    // The callback is registered before the suspending call, so it is already in place while
    // awaitClose waits.
    scope.enqueue(u4e28IlL1ll1_2(value, 13))

    val responder = { scope.cancel() }
    value.awaitClose(responder)
}

/** The flow [FlowFactory] builds for kind 0: collecting it runs [ScopeCollectLambda] on [call]. */
fun callFlow(call: Call<Any?>): Flow<Any?> = callbackFlow { ScopeCollectLambda(this, call) }
