/*
 * Sets the tracker's isSet flag, then cancels its host with a null cause.
 */
package app.animation.gesture

import lu4e28LIu4e28.I11L_2

class ResetSignalJob(private val state: GestureTracker) : suspend (I11L_2) -> Unit {
    override suspend fun invoke(scope: I11L_2) {
        state.isSet = true
        state.host.cancel(null)
    }
}
