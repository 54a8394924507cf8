/*
 * Draws a path trimmed to a moving window. fullPath holds the whole shape, and updatePath fills
 * trimmedPath with the part between progress and trimEnd, shifted by phaseOffset. draw rebuilds
 * the trimmed path only on the first draw or when pathChanged is set, and clears both flags
 * afterwards. It then strokes with path and, if set, with overlayPath using a DashEffect that is
 * cached until dashEffectDirty is set.
 */
package app.ui.trim

import android.graphics.Path
import app.reader.util.ReaderHelper
import collections.CollectionUtils
import core.LazyValue
import drawing.DashEffect
import drawing.DrawContext
import graphics.Brush
import graphics.PathFactory
import graphics.PathMeasureWrapper
import kotlin.LazyThreadSafetyMode

@Suppress("NAME_SHADOWING", "SameParameterValue")
class TrimPathAnimation : DrawScope() {
    var progress: Float = 0f

    var path: Brush? = null
    var pathChanged: Boolean = false

    var overlayPath: Brush? = null
    var phaseOffset: Float = 0f

    var trimState: Any? = PathDefaults.EMPTY
    var overlayAlpha: Float = 1.0f
    var cap: Int = 0 // PathCap
    var join: Int = 0 // PathJoin
    var miter: Float = 4.0f // 斜接限制

    var trimEnd: Float = 1.0f

    var alphaValue: Float = 1.0f
    var firstDraw: Boolean = true
    var dashEffectDirty: Boolean = true
    val fullPath = PathFactory.createPath()
    var trimmedPath = fullPath
    var dashLengthValue: Float = 0f
    var dashEffect: DashEffect? = null
    /**
     * Resolved in updatePath through LazyValue.value into a PathMeasureWrapper, so it is first
     * used only when a trim is needed.
     */
    val pathMeasure: Any = ReaderHelper.createLazy(LazyThreadSafetyMode.NONE, PathRenderer.INSTANCE)

    override fun draw(drawContext: DrawContext) {
        if (this.firstDraw) {
            CollectionUtils.addUnique(trimState as List<*>?, fullPath)
            this.updatePath()
        } else if (this.pathChanged) {
            this.updatePath()
        }
        this.firstDraw = false
        this.pathChanged = false

        // This local is the trimmed geometry. The field this.path is the brush, which the lambdas
        // below refer to explicitly.
        val path = trimmedPath
        val alpha = alphaValue

        this.path?.let { brush ->
            androidx.compose.runtime.lIiu4e28I_2.Lil(drawContext, path, brush, alpha, null, 56)
        }

        this.overlayPath?.let { brush ->
            var effect = dashEffect
            // The effect is rebuilt only when it is marked dirty or has not been created yet.
            // Changes to dashLengthValue, miter, cap or join take effect only after
            // dashEffectDirty is set.
            if (this.dashEffectDirty || effect == null) {
                effect = DashEffect(this.dashLengthValue, this.miter, this.cap, this.join, 16)
                dashEffect = effect
                dashEffectDirty = false
            }

            androidx.compose.runtime.lIiu4e28I_2.Lil(
                drawContext,
                path,
                brush,
                this.overlayAlpha,
                effect,
                48
            )
        }
    }

    fun updatePath() {
        val progress = this.progress
        val fullPath = this.fullPath
        // With no trim, trimmedPath simply points to fullPath. The next trimmed update sees that
        // identity and allocates a separate path, so fullPath is never rewound.
        if (progress == 0f && trimEnd == 1f) {
            trimmedPath = fullPath
        } else {
            if (trimmedPath == fullPath) {
                trimmedPath = PathFactory.createPath()
            } else {
                // The fill type is read before rewind and applied again afterwards, so the reused
                // path keeps its even-odd or winding setting.
                val fillType =
                    if (trimmedPath.path.fillType == Path.FillType.EVEN_ODD) {
                        1
                    } else {
                        0
                    }
                trimmedPath.path.rewind()
                trimmedPath.setFillType(fillType)
            }

            val pathMeasure = (this.pathMeasure as LazyValue<*>).value as PathMeasureWrapper
            pathMeasure.measure.setPath(fullPath.path, false)
            val length = pathMeasure.measure.length
            // Worked example: length 200, progress 0.8, trimEnd 1.0 and phaseOffset 0.1 give start
            // 0.9 × 200 = 180. The end is 1.1 % 1 × 200 = 20.
            val value = (progress + phaseOffset) % 1.0f * length
            val value2 = (trimEnd + phaseOffset) % 1.0f * length
            // When the start lies past the end, the window wraps across the path's start. It is
            // drawn as two segments, start to length and 0 to end. The example above gives 180–200
            // plus 0–20, and trimEnd 1 with no offset wraps to 0 in the same way.
            if (value > value2) {
                pathMeasure.getSegment(value, length, trimmedPath)
                pathMeasure.getSegment(0.0f, value2, trimmedPath)
            } else {
                pathMeasure.getSegment(value, value2, trimmedPath)
            }
        }
    }

    override fun toString(): String {
        return fullPath.toString()
    }
}
