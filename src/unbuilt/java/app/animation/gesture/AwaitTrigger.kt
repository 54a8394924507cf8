/*
 * Suspends until the shared GestureTracker's awaitSignal call returns, ignoring the scope.
 */
package app.animation.gesture

import lu4e28LIu4e28.I11L_2

class AwaitTrigger(private val state: GestureTracker) : suspend (I11L_2) -> Unit {
    override suspend fun invoke(scope: I11L_2) {
        state.awaitSignal()
    }
}
