// Stand-in for kotlinx.coroutines' isActive and delay under the name the app's code calls; hands on
// to kotlinx.coroutines.
package coroutines

import kotlinx.coroutines.CoroutineScope

object CoroutineLauncher {
    @JvmStatic fun isActive(scope: CoroutineScope): Boolean = scope.isActiveNow()

    @JvmStatic suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    private fun CoroutineScope.isActiveNow() = coroutineContext[kotlinx.coroutines.Job]?.isActive ?: true
}
