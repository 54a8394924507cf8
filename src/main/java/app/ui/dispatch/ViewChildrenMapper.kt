/*
 * Maps a view to an iterator over its children, or null for views that are not groups.
 */
package app.ui.dispatch

import android.view.View
import android.view.ViewGroup

object ViewChildrenMapper : (View) -> Iterator<View>? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View): Iterator<View>? =
        (view as? ViewGroup)?.let { ElementIterator(it, 0) as Iterator<View> }
}
