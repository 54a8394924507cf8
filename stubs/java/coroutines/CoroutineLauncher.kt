// Stand-in for kotlinx.coroutines' isActive, delay and launch under the name the app's code calls; hands on
// to kotlinx.coroutines.
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineLauncher {
    @JvmStatic fun isActive(scope: CoroutineScope): Boolean = scope.isActiveNow()

    @JvmStatic suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    /** launch, with the default context and start where null is given ([mask] marks the defaults). */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?,
                          block: suspend CoroutineScope.() -> Unit, mask: Int) =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    private fun CoroutineScope.isActiveNow() = coroutineContext[kotlinx.coroutines.Job]?.isActive ?: true
}
