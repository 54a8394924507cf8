/*
 * Lays out a consent screen as one full-width column. The icon, texts and caller's content come
 * first, then the accept and reject buttons. Each part is built as a content object and invoked
 * with the same composer.
 */
package app.consent.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.consent.ConsentBannerContent
import app.consent.ConsentScreenContent

/** The consent screen: icon, heading, subtitle and the caller's content, above the accept and reject buttons. */
fun ConsentBanner(
    icon: Painter,
    headingText: String,
    subtitleText: String,
    acceptText: String,
    onAcceptClick: () -> Unit,
    rejectText: String,
    onRejectClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    composer: Composer,
    changed: Int
) {
    Column(Modifier.fillMaxWidth()) {
        // Empty padding values are passed, so the screen content draws with no extra inset from
        // this column.
        ConsentScreenContent(icon, headingText, subtitleText, content).invoke(PaddingValues(), composer, 0)
        ConsentBannerContent(onAcceptClick, onRejectClick, acceptText, rejectText).invoke(composer, 0)
    }
}
