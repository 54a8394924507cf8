/*
 * Composes AboutScreen directly with two numbers and one null entry, then checks that both numbers
 * show as text and that the first child holds three cards: one per number plus one for the entry.
 */
package com.mivatia.module_main.ui.compose

import android.view.ViewGroup
import androidx.compose.runtime.Composer
import app.compose.compose
import app.compose.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @Test
    fun showsANumberCardForEachNumberAndACardForEachEntry() {
        val view = compose({ composer: Composer, _: Int -> AboutScreen(listOf(42, -5), listOf(null), composer, 0) })
        assertEquals(listOf("42", "-5"), texts(view))
        assertEquals(3, (view.getChildAt(0) as ViewGroup).childCount)
    }
}
