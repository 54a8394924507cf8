/*
 * Builds the consent screen body as a lambda that receives the host's padding along with a
 * Composer. It first places a translucent Spacer exactly as tall as the top padding. After that
 * comes a vertically scrolling Column, padded by the same values plus 48 dp on top, which shows a
 * primary-tinted icon, the title, a dimmed action line and, last, the caller's content slot. Only
 * paddingValues is compared for change; the captured fields are never checked.
 */
package app.consent

import androidx.compose.animation.u4e28il_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ConsentScreenContent(
    val icon: Painter,
    val title: String,
    val actionText: String,
    val content: @Composable ColumnScope.() -> Unit,
)  : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // The composer is asked about paddingValues only when the caller left those flag bits
        // empty (changed and 14 equals 0). It then adds 4 if the padding changed and 2 if it did
        // not.
        if (changed and 14 == 0) {
            dirty = changed or if (composer.changed(paddingValues)) 4 else 2
        }
        // Worked cases: changed 0 with the same padding gives dirty 2, and 2 and 91 is 2, so the
        // body runs. Changed 16 with the same padding gives 18, which matches 18 and can skip.
        // Changed 16 with new padding gives 20, which masks to 16, so the body runs.
        if (dirty and 91 != 18 || !composer.skipping) {
            // Translucent strip filling the area above the padded content
            Spacer(
                ZIndexElement()
                    .alpha(0.78f)
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                    .fillMaxWidth()
                    .height(paddingValues.calculateTopPadding())
            )

            // verticalScroll comes before the paddings, so the padded area sits inside the scroll
            // container and scrolls with the content.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .padding(top = 48.dp)
                    .padding(horizontal = u4e28il_2().IL1Iii)
            ) {
                // A null contentDescription leaves the icon without an accessibility label, so the
                // title text below has to carry the meaning.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = u4e28il_2().ILil)
                        .size(48.dp),
                    tint = MaterialTheme.colorScheme.primary
                )

                Text(
                    title,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.headlineSmall
                )
                Text(
                    actionText,
                    modifier = Modifier
                        .alpha(0.78f)
                        .padding(vertical = u4e28il_2().ILil),
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.bodyMedium
                )

                // The slot runs with the Column as its ColumnScope, so its items stack under the
                // action text and scroll with it.
                content()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
