/*
 * Sets the shared tracker's isSet flag before cancelling the tracker's host with a null cause.
 */
package app.animation.gesture

import lu4e28LIu4e28.I11L_2

class FlagSetJob(private val state: GestureTracker) : suspend (I11L_2) -> Unit {
    override suspend fun invoke(scope: I11L_2) {
        state.isSet = true
        val host = state.host
        host.cancel(null)
    }
}
