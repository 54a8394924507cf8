/*
 * Starts FadeOutAnimation in the given scope without suspending and returns its Job for cancelling
 * or joining.
 */
package app.home.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FadeOutLauncher (val owner: FadeState, val scope: CoroutineScope) {

    fun run(): Job {
        return scope.launch { FadeOutAnimation(owner).run() }
    }
}
