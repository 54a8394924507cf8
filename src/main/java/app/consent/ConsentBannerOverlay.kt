/*
 * Packages a ConsentBanner call as a composable lambda. The instance captures every argument at
 * construction, and on invoke it forwards them in order with the given Composer.
 */
package app.consent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.painter.Painter
import app.consent.banner.ConsentBanner

class ConsentBannerOverlay(
    val icon: Painter,
    val headingText: String,
    val subtitleText: String,
    val acceptText: String,
    val onAcceptClick: () -> Unit,
    val rejectText: String,
    val onRejectClick: () -> Unit,
    val content: @Composable ColumnScope.() -> Unit,
    val changed: Int,
)  : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // p2 is not read, so the flags come from the stored changed value with its lowest bit
        // forced on; for example, 4 becomes 5.
        val changedApplied = updateChangedFlags(changed or 1)
        ConsentBanner(icon, headingText, subtitleText, acceptText, onAcceptClick, rejectText, onRejectClick, content, p1, changedApplied)
    }
}
