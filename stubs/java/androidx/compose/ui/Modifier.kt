// Stand-in for Jetpack Compose UI's Modifier (not served here): an ordered list of elements that
// the stand-in ComposeView turns into a view's size, padding, colour, drawing and click handling.
package androidx.compose.ui

import androidx.compose.ui.unit.Dp
import model.ItemModel

interface Modifier {
    val elements: List<Element>

    infix fun then(other: Modifier): ItemModel =
        if (other.elements.isEmpty()) this as ItemModel else CombinedModifier(elements + other.elements)

    fun chain(other: Modifier): ItemModel = then(other)

    /** One modifier element; each is its own one-element modifier. */
    abstract class Element : ItemModel {
        override val elements: List<Element> get() = listOf(this)
    }

    companion object : ItemModel {
        override val elements: List<Element> = emptyList()
    }
}

class CombinedModifier(override val elements: List<Modifier.Element>) : ItemModel

/** The elements the stand-in knows how to show. */
class PaddingElement(val start: Dp, val top: Dp, val end: Dp, val bottom: Dp) : Modifier.Element()

/** A size: NaN leaves that side to the content; [fill] is the fraction of the parent to fill. */
class SizeElement(val width: Dp?, val height: Dp?, val fillWidth: Float = 0f, val fillHeight: Float = 0f) :
    Modifier.Element()

class BackgroundElement(val color: Long, val cornerDp: Float) : Modifier.Element()

class ClickableElement(val onClick: () -> Any?) : Modifier.Element()

class AlphaElement(val alpha: Float) : Modifier.Element()

/** Draws behind the content with the given DrawScope block. */
open class DrawElement(val block: Function1<*, *>, val over: Boolean = false) : Modifier.Element()

class WeightElement(val weight: Float) : Modifier.Element()

class AlignElement(val alignment: Any?) : Modifier.Element()

/** A block run when the view is laid out, given a GraphicsLayerScope or a density for an offset. */
class LayerElement(val block: Function1<*, *>, val isOffset: Boolean) : Modifier.Element()

class ZIndexElement : Modifier.Element()

/** Alignments of children in a box, row or column. */
class Alignment(val gravity: Int) {
    companion object {
        val CenterVertically = Alignment(android.view.Gravity.CENTER_VERTICAL)
    }
}
