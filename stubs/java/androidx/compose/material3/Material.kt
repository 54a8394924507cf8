// Stand-in for Jetpack Compose Material 3 (not served here): the colour scheme, typography and
// theme, and the Text, Button, TextButton and Icon composables, under the names the app's code
// uses. Colours are ARGB values in a Long.
package androidx.compose.material3

import android.view.Gravity
import androidx.compose.runtime.LlLI1
import androidx.compose.runtime.Li1u4e28IL1_2
import androidx.compose.runtime.Llu4e281_2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.emitNode
import androidx.compose.runtime.u4e28lu4e28_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.ClickableElement
import androidx.compose.ui.BackgroundElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.PaddingElement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** ColorScheme: its 36 colours in the order of its constructor. */
class ILu4e28u4e28l_2(vararg colors: Long) {
    private val colors = colors.copyOf()
    val primary get() = Color(colors[0])
    val onPrimary get() = Color(colors[1])
    val background get() = Color(colors[13])
    val onBackground get() = Color(colors[14])
    val outlineVariant get() = Color(colors[27])
    /** surface and surfaceVariant, as the ARGB values the app's code reads. */
    val surface: Long get() = colors[15]
    val surfaceVariant: Long get() = colors[17]
}

/** The colour-scheme builders. */
object llu4e28L1ii_2 {
    private val LIGHT = longArrayOf(
        0xFF3F51B5, 0xFFFFFFFF, 0xFFDDE1FF, 0xFF00105C, 0xFFB8C4FF, 0xFF5B5D72, 0xFFFFFFFF, 0xFFE0E0F9,
        0xFF181A2C, 0xFF77536D, 0xFFFFFFFF, 0xFFFFD7F1, 0xFF2D1228, 0xFFFEFBFF, 0xFF1B1B1F, 0xFFFEFBFF,
        0xFF1B1B1F, 0xFFE3E1EC, 0xFF46464F, 0xFF3F51B5, 0xFF303034, 0xFFF3F0F4, 0xFFBA1A1A, 0xFFFFFFFF,
        0xFFFFDAD6, 0xFF410002, 0xFF777680, 0xFFC7C5D0, 0xFF000000, 0xFFFEFBFF, 0xFFF0EDF1, 0xFFEAE7EC,
        0xFFE4E1E6, 0xFFF6F2F7, 0xFFFFFFFF, 0xFFDCD9DD
    )

    /** The scheme of the current theme. */
    @JvmField val IL1Iii = u4e28lu4e28_2 { scheme(longArrayOf(), -1, -1) }

    /** lightColorScheme: the given colours fill, in order, the places whose mask bit is clear. */
    private fun scheme(given: LongArray, mask: Int, mask2: Int): ILu4e28u4e28l_2 {
        var next = 0
        val colors = LongArray(36) { i ->
            val useDefault = if (i < 32) (mask shr i) and 1 != 0 else (mask2 shr (i - 32)) and 1 != 0
            if (useDefault) LIGHT[i] else given[next++]
        }
        return ILu4e28u4e28l_2(*colors)
    }

    @JvmStatic
    fun lightColorScheme(c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long, mask: Int, mask2: Int) =
        scheme(longArrayOf(c0, c1, c2, c3, c4, c5, c6, c7, c8), mask, mask2)
}

/** Typography: the headline and the two body styles the app recolours. */
class iiIIiu4e2811_2(
    @JvmField val headlineSmall: TextStyle,
    @JvmField val bodyLarge: TextStyle,
    @JvmField val bodyMedium: TextStyle
) {
    companion object {
        /** Typography.copy with the two body styles replaced. */
        @JvmStatic
        fun copy(typography: iiIIiu4e2811_2, bodyLarge: TextStyle, bodyMedium: TextStyle) =
            iiIIiu4e2811_2(typography.headlineSmall, bodyLarge, bodyMedium)
    }
}

/** The typography local. */
object iIu4e28Liu4e28lI_2 {
    @JvmField val IL1Iii = Li1u4e28IL1_2 {
        iiIIiu4e2811_2(TextStyle(fontSizeSp = 24f), TextStyle(fontSizeSp = 16f), TextStyle(fontSizeSp = 14f))
    }
}

/** The content colour local: the colour of text that sets none. */
object I11li1_2 {
    @JvmField val IL1Iii = u4e28lu4e28_2<Any?> { Color(0xFF000000) }
}

/** MaterialTheme(colorScheme, shapes, typography, content). */
object lIu4e28II_2 {
    @JvmStatic
    fun MaterialTheme(colorScheme: ILu4e28u4e28l_2, shapes: Any?, typography: iiIIiu4e2811_2, content: Function2<*, *, *>, composer: Llu4e281_2, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (composer as LlLI1).provide(arrayOf(llu4e28L1ii_2.IL1Iii.provides(colorScheme), iIu4e28Liu4e28lI_2.IL1Iii.provides(typography))) {
            (content as Function2<Any?, Any?, Any?>).invoke(composer, 1)
        }
    }
}

object MaterialTheme {
    val colorScheme: ILu4e28u4e28l_2 get() = currentComposer!!.consume(llu4e28L1ii_2.IL1Iii) as ILu4e28u4e28l_2
    val typography: iiIIiu4e2811_2 get() = currentComposer!!.consume(iIu4e28Liu4e28lI_2.IL1Iii) as iiIIiu4e2811_2
}

/** Emits a text node; its colour is the style's, else the content colour. */
internal fun emitText(text: String, modifier: Modifier, style: TextStyle, bold: Boolean, maxLines: Int) {
    val contentColor = (currentComposer!!.consume(I11li1_2.IL1Iii) as Color).value
    emitNode(modifier, null, {
        it.text = text
        it.textSizeSp = style.fontSizeSp
        it.textColor = if (style.color != 0L) style.color else contentColor
        it.bold = bold || style.bold
        it.maxLines = maxLines
    })
}

fun Text(text: String, modifier: Modifier = Modifier, fontWeight: FontWeight? = null, style: TextStyle = TextStyle(), maxLines: Int = Int.MAX_VALUE) =
    emitText(text, modifier, style, (fontWeight?.weight ?: 400) >= 600, maxLines)

private fun button(onClick: () -> Unit, modifier: Modifier, filled: Boolean, content: RowScope.() -> Unit) {
    val scheme = MaterialTheme.colorScheme
    val look = Modifier.then(PaddingElement(24.dp, 10.dp, 24.dp, 10.dp)).then(ClickableElement(onClick))
    val colored = if (filled) look.then(BackgroundElement(scheme.primary.value, 20f)) else look
    val textColor = if (filled) scheme.onPrimary else scheme.primary
    emitNode(modifier.then(colored), LayoutNode.Policy(LayoutNode.Policy.ROW, Gravity.CENTER, 0f)) {
        currentComposer!!.provide(arrayOf(I11li1_2.IL1Iii.provides(textColor))) { ButtonRow.content() }
    }
}

private object ButtonRow : RowScope

fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, content: RowScope.() -> Unit) =
    button(onClick, modifier, true, content)

fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: RowScope.() -> Unit) =
    button(onClick, modifier, false, content)

fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color) =
    emitNode(modifier, null, {
        it.isImage = true
        it.tint = tint.value
        it.imageUrl = contentDescription
    })

/** RippleConfiguration: the colour and alphas of touch ripples. */
class u4e28iIu4e28u4e28LLl_2(val color: Long, val alpha: app.home.tabs.HexTables)

/** The ripple-configuration local. */
object LIu4e28u4e28lu4e28l_2 {
    @JvmField val ILil = u4e28lu4e28_2<Any?> { null }
}

/** Text(text, modifier, color, ..., style) with its mask of arguments left at their defaults. */
object Iu4e28_2 {
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Any?, changed: Int, changed1: Int, default: Int
    ) {
        val given = { bit: Int -> (default shr bit) and 1 == 0 }
        val textStyle = (if (given(16)) style as? TextStyle else null) ?: TextStyle()
        emitText(
            text, if (given(1) && modifier != null) modifier else Modifier, textStyle, false,
            if (given(13) && maxLines > 0) maxLines else Int.MAX_VALUE
        )
    }
}

/** Card(modifier, shape, colors, elevation, border, content): a column on the surface colour. */
object Iu4e28Ii_2 {
    private object CardColumn : androidx.compose.foundation.layout.lIu4e28lii_2

    @JvmStatic
    fun Card(modifier: Modifier?, shape: Any?, colors: Any?, elevation: Any?, border: Any?, content: Function3<*, *, *, *>, composer: Any?, changed: Int, default: Int) {
        val card = (modifier ?: Modifier).then(BackgroundElement(MaterialTheme.colorScheme.surface, 12f))
            .then(PaddingElement(12.dp, 12.dp, 12.dp, 12.dp))
        emitNode(card, LayoutNode.Policy(LayoutNode.Policy.COLUMN, Gravity.START, 0f)) {
            androidx.compose.runtime.Calls.call(content, CardColumn, composer, 0)
        }
    }
}
