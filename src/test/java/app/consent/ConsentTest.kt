/*
 * Renders the consent banner and the error screen under Robolectric through the compose and click
 * helpers. Checks the texts they show, and that each button reaches its own callback.
 */
package app.consent

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.material3.Text
import app.compose.click
import app.compose.compose
import app.compose.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    @Test
    fun acceptAndRejectReachTheirCallbacks() {
        val clicks = ArrayList<String>()
        // The arguments are the background painter, title, body, accept label and callback, reject
        // label and callback, a details slot and kind 0.
        val view = compose(ConsentBannerOverlay(
            ColorPainter(Color(0xFF3366CC)), "Your privacy", "We ask before we store anything", "Accept",
            { clicks.add("accept") }, "Reject", { clicks.add("reject") }, { Text("Details") }, 0
        ))
        // The details slot shows between the body and the two buttons.
        assertEquals(listOf("Your privacy", "We ask before we store anything", "Details", "Accept", "Reject"), texts(view))
        click(view, "Reject")
        click(view, "Accept")
        // Callbacks run in click order, one entry per click.
        assertEquals(listOf("reject", "accept"), clicks)
    }

    @Test
    fun errorScreenOffersRetry() {
        val clicks = ArrayList<String>()
        // The error's message is shown. "Retry" runs the first callback and "Continue" the second.
        val view = compose(ErrorRetryContent(IllegalStateException("timeout"), { clicks.add("retry") }, { clicks.add("accept") }, 0))
        assertTrue(texts(view).contains("timeout"))
        click(view, "Retry")
        click(view, "Continue")
        assertEquals(listOf("retry", "accept"), clicks)
    }
}
