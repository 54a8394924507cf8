package com.mivatia.module_book.ui.view.comic.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The reader's page list, scrolled by the frame that holds it. */
class ComicRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val frame get() = parent as View
    private var pending: Pair<Int, Int>? = null

    /** The item at the top of the frame (or the one it is about to scroll to). */
    fun currentPosition(): Int {
        pending?.let { return it.first }
        for (index in 0 until childCount) {
            if (getChildAt(index).bottom > frame.scrollY) return index
        }
        return childCount - 1
    }

    /** How far the frame has scrolled into the item at the top. */
    fun currentOffset(): Int {
        pending?.let { return it.second }
        return if (childCount == 0) 0 else frame.scrollY - getChildAt(currentPosition()).top
    }

    /** Scrolls [offset] pixels into the item at [position], once the items are laid out. */
    fun scrollToPosition(position: Int, offset: Int = 0) {
        val child = getChildAt(position.coerceIn(0, childCount - 1))
        if (child == null || isLayoutRequested) {
            pending = position to offset
            return
        }
        frame.scrollTo(0, child.top + offset)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        pending?.let {
            pending = null
            post { scrollToPosition(it.first, it.second) }
        }
    }

    fun scrollPixels(dy: Int) = frame.scrollBy(0, dy)
}
