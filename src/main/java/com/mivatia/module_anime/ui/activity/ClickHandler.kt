/*
 * One listener serves two lists. onClick casts the adapter and holder according to kind and
 * forwards the row's current position to that list. Any other kind throws.
 */
package com.mivatia.module_anime.ui.activity

import android.view.View
import com.mivatia.module_book.ui.adapter.comic.ComicViewHolder
import com.mivatia.module_book.ui.adapter.comic.ComicChapterAdapter
import com.mivatia.module_anime.ui.adapter.CoverListAdapter
import com.mivatia.module_bookshelf.ui.adapter.BookshelfViewHolder

/** A list row's click: `kind` picks the list, `adapter` and `holder` are that list's. */
class ClickHandler(private val adapter: Any, private val kind: Int, private val holder: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> {
                val chapters = adapter as ComicChapterAdapter
                // bindingAdapterPosition is read at click time, so it follows rows that have moved
                // since binding.
                val position = (holder as ComicViewHolder).bindingAdapterPosition
                // onChapterClick is optional; when it is unset, the click does nothing.
                chapters.onChapterClick?.invoke(chapters.chapters[position])
            }
            // Kind 16: the cover list opens the clicked item's detail screen.
            16 -> (adapter as CoverListAdapter).open((holder as BookshelfViewHolder).bindingAdapterPosition)
            else -> throw IllegalArgumentException("No click handler of kind $kind")
        }
    }
}
