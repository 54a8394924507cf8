/*
 * Lists one comic group's chapters, each row showing its name and time. submit replaces the whole
 * list and redraws it. onChapterClick stays null until someone sets it.
 */
package com.mivatia.module_book.ui.adapter.comic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChapterItemBinding
import com.mivatia.module_book.model.BookChapter

/** A comic group's chapter list; a click on a row hands its chapter to [onChapterClick]. */
class ComicChapterAdapter : RecyclerView.Adapter<ComicViewHolder>() {
    val chapters = ArrayList<BookChapter>()
    var onChapterClick: ((BookChapter) -> Unit)? = null

    /**
     * Copies the list in, so later changes to the caller's list don't reach the adapter.
     */
    fun submit(list: List<BookChapter>) {
        chapters.clear()
        chapters.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ComicViewHolder(this, ChapterItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ComicViewHolder, position: Int) {
        val chapter = chapters[position]
        holder.binding.nameView.text = chapter.name
        holder.binding.timeView.text = chapter.time
        // Only the first row shows the top divider; the others hide it. Because every bind sets
        // it, recycled rows can't carry it over.
        holder.binding.topDivider.visibility = if (position == 0) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = chapters.size
}
