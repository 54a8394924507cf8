// Stand-in for Jetpack Compose foundation layouts (not served here): Column, Row and Spacer emit
// nodes that the stand-in ComposeView shows as linear layouts; padding and sizes are modifiers.
package androidx.compose.foundation.layout

import android.view.Gravity
import androidx.compose.runtime.emitNode
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.PaddingElement
import androidx.compose.ui.SizeElement
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import model.ItemModel

interface ColumnScope

interface RowScope {
    /** Modifier.weight: the child's share of the row's free width. */
    fun Modifier.weight(weight: Float): ItemModel = then(androidx.compose.ui.WeightElement(weight))
}

private object ColumnScopeInstance : ColumnScope

private object RowScopeInstance : RowScope

object Arrangement {
    val Start: Any = Gravity.START
}

fun Column(modifier: Modifier = Modifier, content: ColumnScope.() -> Unit) =
    emitNode(modifier, LayoutNode.Policy(LayoutNode.Policy.COLUMN, Gravity.START, 0f)) { ColumnScopeInstance.content() }

/**
 * horizontalArrangement is never read, unlike Compose's Row, which places its children by it.
 */
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Any = Arrangement.Start,
    verticalAlignment: Alignment = Alignment.CenterVertically,
    content: RowScope.() -> Unit
) = emitNode(modifier, LayoutNode.Policy(LayoutNode.Policy.ROW, verticalAlignment.gravity, 0f)) { RowScopeInstance.content() }

fun Spacer(modifier: Modifier) = emitNode(modifier, null)

/**
 * The parameters run top, bottom, start, end, unlike Compose's PaddingValues (start, top, end,
 * bottom), so a call by position sets other sides here.
 */
class PaddingValues(val top: Dp = 0.dp, val bottom: Dp = 0.dp, val start: Dp = 0.dp, val end: Dp = 0.dp) {
    fun calculateTopPadding(): Dp = top
}

fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): ItemModel =
    then(PaddingElement(start, top, end, bottom))

fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): ItemModel =
    then(PaddingElement(horizontal, vertical, horizontal, vertical))

fun Modifier.padding(values: PaddingValues): ItemModel =
    then(PaddingElement(values.start, values.top, values.end, values.bottom))

fun Modifier.fillMaxWidth(): ItemModel = then(SizeElement(null, null, fillWidth = 1f))

fun Modifier.height(height: Dp): ItemModel = then(SizeElement(null, height))

fun Modifier.size(size: Dp): ItemModel = then(SizeElement(size, size))

/** Window insets: the host shows no system bars over the content, so their padding is none. */
class WindowInsets {
    companion object
}

fun WindowInsets.only(sides: WindowInsetsSides): WindowInsets = this

val WindowInsets.Companion.navigationBars: WindowInsets get() = WindowInsets()

class WindowInsetsSides(private val bits: Int) {
    operator fun plus(other: WindowInsetsSides) = WindowInsetsSides(bits or other.bits)

    companion object {
        val Horizontal = WindowInsetsSides(3)
        val Bottom = WindowInsetsSides(4)
    }
}

/**
 * Adds no padding, unlike Compose, which pads the content by the insets.
 */
fun Modifier.windowInsetsPadding(insets: WindowInsets): ItemModel = then(Modifier)
