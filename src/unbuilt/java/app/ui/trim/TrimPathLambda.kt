package app.ui.trim

import app.compose.modifier.MiscHelpers
import callbacks.ActionCallback
import callbacks.SimpleCallback
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher
import core.UnitValue
import drawing.DrawContext
import kotlin.jvm.internal.Lambda

/**
 * switchIndex picks the behaviour: 0 marks the owner pending and fires its onChange callback; any
 * other value draws the owner's animator with the trim window applied to the layer target.
 */
class TrimPathLambda(
    val owner: TrimPathState,
    val switchIndex: Int,
) : Lambda<Any?>(1),
    ActionCallback {
    override fun invoke(p1: Any?): Any? {
        return when (switchIndex) {
            0 -> {
                p1 as DrawScope
                owner.pending = true
                (owner.onChange as SimpleCallback).invoke()
                UnitValue.INSTANCE
            }

            else -> {
                p1 as DrawContext
                val anim = owner.animator
                val trimStart = owner.trimStart
                val trimEnd = owner.trimEnd
                val layer = p1.layer()
                val id = layer.id

                // The target is transformed and drawn only while holding the layer mutex; the
                // finally block resets the layer to its saved id and releases the mutex, also when
                // the draw throws.
                layer.mutex.lock()
                try {
                    (layer.target as ViewStateDispatcher).scaleAroundPivot(0L, trimStart, trimEnd)
                    anim.draw(p1)
                } finally {
                    MiscHelpers.resetThenSeek(layer, id)
                    layer.mutex.unlock()
                }
                UnitValue.INSTANCE
            }
        }
    }
}
