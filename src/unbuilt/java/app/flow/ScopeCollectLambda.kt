package app.flow

import androidx.appcompat.widget.u4e28IlL1ll1_2
import app.image.DispatchCallable
import app.reader.util.ReaderHelper
import flowscope.FlowScope
import host.ScopeHost

/**
 * Hands [scope] a callback bound to [value], then suspends in [ReaderHelper.awaitClose2]
 * with a [DispatchCallable] over [scope].
 */
suspend fun ScopeCollectLambda(value: FlowScope, scope: ScopeHost) {
    // The callback is registered before the suspending call, so it is already in place while
    // awaitClose2 waits.
    scope.register(u4e28IlL1ll1_2(value, 13))

    val responder = DispatchCallable(scope, 2)
    ReaderHelper.awaitClose2(value, responder)
}
