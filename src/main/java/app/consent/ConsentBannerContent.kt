/*
 * Lays out the consent banner as a composable lambda object that holds its two click callbacks and
 * two labels. When invoked with a Composer, it builds one Column on the theme background, with a
 * hairline from DrawBehindGlow along its top edge and insets for the navigation bar's sides and
 * bottom. The Column holds a full-width Button for accepting and a full-width TextButton for
 * rejecting, and each button calls its own captured callback.
 */
package app.consent

import androidx.compose.animation.u4e28il_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape

class ConsentBannerContent(
    val onAcceptClick: () -> Unit,
    val onRejectClick: () -> Unit,
    val acceptText: String,
    val rejectText: String
)  : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the masked flags equal 2 while the composer is skipping. For
        // example, changed 2 on a skipping pass gives 2 and jumps to skipToGroupEnd, while changed
        // 3 gives 3 and lays the banner out again.
        if (changed and 11 != 2 || !composer.skipping) {
            // The color is read here so it can key the remembered DrawBehindGlow, and a new draw
            // object is built only when outlineVariant changes.
            val lineColor = MaterialTheme.colorScheme.outlineVariant

            // Banner surface with a top divider line, kept clear of the navigation bar
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                    .drawBehind(remember(lineColor) { DrawBehindGlow(lineColor) })
                    .windowInsetsPadding(
                        WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                    )
                    .padding(horizontal = u4e28il_2().IL1Iii, vertical = u4e28il_2().ILil)
            ) {
                // Column order puts the filled accept button above the text-style reject button.
                Button(
                    onClick = onAcceptClick,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(acceptText)
                }

                TextButton(
                    onClick = onRejectClick,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(rejectText)
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
