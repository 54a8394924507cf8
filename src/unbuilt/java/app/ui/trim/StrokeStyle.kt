/*
 * Holds a stroke's drawing settings as an immutable value. equals and hashCode are built from the
 * same fields, so equal instances hash alike. Strokes are compared field by field: joins and caps
 * through PathFactory helpers, the item list element by element, and the other values directly.
 */
package app.ui.trim

import app.compose.modifier.MiscHelpers
import graphics.Brush
import graphics.PathFactory

class StrokeStyle(
    val name: String,
    val items: ArrayList<*>,
    val cap: Int,
    val brush: Brush?,
    val alpha: Float,
    val secondaryBrush: Brush?,
    val strokeWidth: Float,
    val strokeMiter: Float,
    val strokeJoin: Int,
    val strokeCap: Int,
    val startOffset: Float,
    val endOffset: Float,
    val dashPhase: Float,
    val dashLength: Float,
) : DrawStyle() {

    /**
     * Requires the exact StrokeStyle class. Floats are compared with Kotlin == on Float, which
     * follows IEEE rules: 0.0 equals -0.0, and a NaN field makes two distinct instances unequal.
     * An instance is still equal to itself through the identity check. items uses
     * ArrayList.equals, so order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other != null) {
            val c = other.javaClass
            if (StrokeStyle::class.java == c) {
                other as StrokeStyle
                if (name != other.name) {
                    return false
                }
                if (brush != other.brush) {
                    return false
                }
                if (alpha == other.alpha) {
                    if (secondaryBrush != other.secondaryBrush) {
                        return false
                    }
                    if (strokeWidth == other.strokeWidth && strokeMiter == other.strokeMiter) {
                        if (!PathFactory.joinEquals(strokeJoin, other.strokeJoin)) {
                            return false
                        }
                        if (!PathFactory.capEquals(strokeCap, other.strokeCap)) {
                            return false
                        }
                        if (startOffset == other.startOffset && endOffset == other.endOffset &&
                            dashPhase == other.dashPhase && dashLength == other.dashLength && cap == other.cap
                        ) {
                            if (items != other.items) {
                                return false
                            }
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Folds the fields with multiplier 31 in a fixed order: name, items, brush, alpha, secondary
     * brush, width, miter, join, cap, offsets and dash values. cap is added last. Null brushes
     * contribute 0. Floats go through MiscHelpers.hashWithFloat.
     */
    override fun hashCode(): Int {
        val nameHash = name.hashCode() * 31
        val itemsHash = (items.hashCode() + nameHash) * 31
        val alphaHash = MiscHelpers.hashWithFloat((itemsHash + (brush?.hashCode() ?: 0)) * 31, alpha, 31)
        return MiscHelpers.hashWithFloat(
            MiscHelpers.hashWithFloat(
                MiscHelpers.hashWithFloat(
                    MiscHelpers.hashWithFloat(
                        ((MiscHelpers.hashWithFloat(
                            MiscHelpers.hashWithFloat(
                                (alphaHash + (secondaryBrush?.hashCode() ?: 0)) * 31,
                                strokeWidth,
                                31
                            ),
                            strokeMiter,
                            31
                        ) + strokeJoin) * 31 + strokeCap) * 31,
                        startOffset,
                        31
                    ),
                    endOffset,
                    31
                ),
                dashPhase,
                31
            ),
            dashLength,
            31
        ) + cap
    }
}
