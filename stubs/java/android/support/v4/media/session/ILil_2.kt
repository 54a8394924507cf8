// Stand-in for Jetpack Compose UI's rememberTextMeasurer under the obfuscated name the app's code calls.
package android.support.v4.media.session

import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextMeasurer

object ILil_2 {
    @JvmStatic
    fun IIi丨丨I(composer: Any?): TextMeasurer = remember { TextMeasurer() }
}
