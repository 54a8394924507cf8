package app.consent.error

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LlLI1
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.platform.LocalContext
import app.consent.banner.ConsentBanner
import com.mivatia.pastemanga.R

/** Shown when the consent form fails to load: the error, a retry button and a button to go on without it. */
fun ConsentErrorScreen(error: Throwable, onRestartClick: () -> Unit, onAcceptClick: () -> Unit, composer: Composer, changed: Int) {
    val context = (composer as LlLI1).consume(LocalContext) as Context
    ConsentBanner(
        ColorPainter(MaterialTheme.colorScheme.primary),
        context.getString(R.string.consent_error_title),
        error.message ?: error.toString(),
        context.getString(R.string.consent_retry),
        onRestartClick,
        context.getString(R.string.consent_continue),
        onAcceptClick,
        { Text(context.getString(R.string.consent_error_hint)) },
        composer,
        changed
    )
}
