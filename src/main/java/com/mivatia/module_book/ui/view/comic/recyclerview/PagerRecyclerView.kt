/*
 * Keeps one child visible by toggling visibility. scrollToPosition clamps the index and shows only
 * that child, and each child added later is shown or hidden against the same index.
 */
package com.mivatia.module_book.ui.view.comic.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The reader's pager: of its items only the current one shows, filling the view. */
class PagerRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    var currentPosition = 0
        private set

    fun scrollToPosition(position: Int) {
        // Clamps to the children present: 5 among 3 children becomes 2, and with no children maxOf
        // keeps the range at 0..0.
        currentPosition = position.coerceIn(0, maxOf(childCount - 1, 0))
        for (index in 0 until childCount) {
            getChildAt(index).visibility = if (index == currentPosition) View.VISIBLE else View.GONE
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Compares the child's index among the current children, not an adapter position.
        child.visibility = if (indexOfChild(child) == currentPosition) View.VISIBLE else View.GONE
    }
}
