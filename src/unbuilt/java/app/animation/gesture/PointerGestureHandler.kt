/*
 * Starts pointer handling for one pointer. Each call builds a GestureTracker, then
 * PointerCapture.collectPointerEvents drives a GestureLoop that holds the scope, handler, down,
 * move and up callbacks, and that tracker.
 */
package app.animation.gesture

import androidx.compose.ui.input.pointer.LL1IL
import app.captured.PointerCapture
import LiLli.Llu4e281_2
import LiLli.llu4e28L1ii_2
import lu4e28LIu4e28.I11L_2

class PointerGestureHandler(
    private val pointer: LL1IL,
    private val handler: llu4e28L1ii_2,
    private val onDown: Llu4e281_2,
    private val onMove: Llu4e281_2,
    private val onUp: Llu4e281_2,
) : suspend (I11L_2) -> Unit {
    override suspend fun invoke(scope: I11L_2) {
        // A fresh tracker per call keeps flags and signals from being shared between calls.
        val tracker = GestureTracker(pointer)
        PointerCapture.collectPointerEvents(
            pointer,
            GestureLoop(scope, handler, onDown, onMove, onUp, tracker),
        )
    }
}
