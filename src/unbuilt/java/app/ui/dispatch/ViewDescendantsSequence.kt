/*
 * Lazily yields the root first, then, only for a ViewGroup, what a TreeIterator yields from its
 * children, expanded through ViewChildrenMapper.
 */
package app.ui.dispatch

import android.view.View
import android.view.ViewGroup

internal class ViewDescendantsSequence(private val rootView: View) : Sequence<View> {
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<View> = iterator {
        yield(rootView)
        if (rootView !is ViewGroup) return@iterator

        // Depth-first walk over every descendant of the root
        yieldAll(TreeIterator(ElementIterator(rootView, 0) as Iterator<View>, ViewChildrenMapper))
    }
}
