/*
 * Turns a call with colors, a composer and change flags into one context menu item. It skips when
 * the colors are unchanged and the composer is skipping. Otherwise it reads the label from
 * itemLabel and passes the label and the captured values to ContextMenuComposables.menuItem.
 */
package app.textselection

import androidx.compose.foundation.text.`ContextMenu_androidKt$TextItem$1`
import androidx.compose.runtime.LlLI1
import androidx.compose.runtime.Llu4e281_2
import base.UnitValue
import functions.NullaryFunction
import functions.TernaryFunction
import kotlin.jvm.internal.Lambda
import modifiers.UiModifier

/** Renders one labelled context menu item for the colors passed as first argument. */
class ContextMenuItemLambda(
    val itemLabel: `ContextMenu_androidKt$TextItem$1`,
    val onClick: Boolean,
    val owner: UiModifier,
    val linenumber: TernaryFunction,
    builder: NullaryFunction
) : Lambda<Any?>(3), TernaryFunction {
    /**
     * Stored as Lambda<*> and cast back to NullaryFunction for menuItem, so a builder that is not
     * a Lambda fails here with ClassCastException.
     */
    val builder: Lambda<*> = builder as Lambda<*>

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val colors = p1 as MenuColorScheme
        val composer = p2 as Llu4e281_2
        var changed = (p3 as Number).toInt()
        // When the bits in mask 6 are clear, 4 is added if changed returns true for colors, and 2
        // otherwise.
        if ((changed and 6) == 0) {
            changed = changed or if ((composer as LlLI1).changed(colors)) 4 else 2
        }
        // Example: changed 16 with unchanged colors becomes 18 and may skip; with changed colors
        // it becomes 20, masks to 16 and renders.
        if ((changed and 0x13) == 18 && (composer as LlLI1).skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = itemLabel.invoke(composer, 0) as String
            if (label.isBlank()) {
                throw IllegalStateException("Label must not be blank")
            }
            val builder = this.builder
            // The last argument moves the flags left by 6 and keeps bits 7 to 9, so changed 20
            // becomes 256.
            ContextMenuComposables.menuItem(
                label,
                onClick,
                colors,
                owner,
                linenumber,
                builder as NullaryFunction,
                composer,
                changed shl 6 and 0x380
            )
        }
        return UnitValue.INSTANCE
    }
}
