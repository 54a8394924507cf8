/*
 * Packages a ConsentErrorScreen call as a composable lambda that holds the error and both
 * callbacks. Invoking it ignores p2 and passes the stored changed value with bit 1 set.
 */
package app.consent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.consent.error.ConsentErrorScreen

class ErrorRetryContent(
    val error: Throwable,
    val onRestartClick: () -> Unit,
    val onAcceptClick: () -> Unit,
    val changed: Int,
)  : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        val changedApplied = updateChangedFlags(changed or 1)
        ConsentErrorScreen(error, onRestartClick, onAcceptClick, p1, changedApplied)
    }
}
