/*
 * Renders a Text inside ThemeSwitcher.applyTheme with the dark flag on and off, and reads the
 * resulting text colour from the Android view tree.
 */
package app.ui.theme

import android.widget.TextView
import android.view.ViewGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.compose
import composable.ComposableContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeSwitcherTest {
    /**
     * Composes the content into a view, then follows the first child down through nested view
     * groups until it reaches the TextView that draws the text.
     */
    private fun textColor(dark: Boolean): Int {
        val content = ComposableContent({ _: Composer, _: Int -> Text("Theme") })
        val view = compose({ composer: Composer, _: Int -> ThemeSwitcher.applyTheme(dark, content, composer, 0) })
        var v = view.getChildAt(0)
        while (v is ViewGroup) v = v.getChildAt(0)
        return (v as TextView).currentTextColor
    }

    @Test
    fun darkThemeShowsLightTextAndLightThemeDarkText() {
        // Dark theme gives opaque white text; light theme gives opaque black.
        assertEquals(0xFFFFFFFF.toInt(), textColor(true))
        assertEquals(0xFF000000.toInt(), textColor(false))
    }
}
