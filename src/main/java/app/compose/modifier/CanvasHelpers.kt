package app.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.WeightElement
import model.ItemModel
import render.CanvasContext

/**
 * Small helpers; [concatStrings] and [weightedModifier] are the members of `MiscHelpers.kt`
 * (which stays out of the build) that built files call.
 */
object MiscHelpers {
    /** Restores [context]'s canvas to the save level [count]. */
    @JvmStatic
    fun restore(context: CanvasContext, count: Int) = context.target.restoreToCount(count)

    @JvmStatic
    fun concatStrings(a: String, b: String): String = a + b

    /** [modifier] with a row weight of 1, filling its share. */
    @JvmStatic
    fun weightedModifier(modifier: Modifier): ItemModel {
        require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
        return modifier.then(WeightElement(1.0f.coerceAtMost(Float.MAX_VALUE)))
    }
}
