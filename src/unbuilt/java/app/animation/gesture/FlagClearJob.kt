/*
 * Marks the shared tracker as cleared, then cancels its host with a null cause.
 */
package app.animation.gesture

import lu4e28LIu4e28.I11L_2

class FlagClearJob(private val state: GestureTracker) : suspend (I11L_2) -> Unit {
    override suspend fun invoke(scope: I11L_2) {
        state.isCleared = true
        state.host.cancel(null)
    }
}
