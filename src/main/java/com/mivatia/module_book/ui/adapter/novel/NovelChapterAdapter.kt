/*
 * Lists a novel's chapters, one row each showing the name and time. submit replaces the whole list
 * and redraws it.
 */
package com.mivatia.module_book.ui.adapter.novel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChapterItemBinding
import com.mivatia.module_book.model.BookChapter

/** A novel's catalogue: its volumes' chapters. */
class NovelChapterAdapter : RecyclerView.Adapter<NovelViewHolder>() {
    val chapters = ArrayList<BookChapter>()

    /**
     * Copies the list in, so later changes to the caller's list don't reach the adapter.
     */
    fun submit(list: List<BookChapter>) {
        chapters.clear()
        chapters.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NovelViewHolder(this, ChapterItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: NovelViewHolder, position: Int) {
        val chapter = chapters[position]
        holder.binding.nameView.text = chapter.name
        holder.binding.timeView.text = chapter.time
        // Only the first row shows the top divider, and since every bind sets it, recycled rows
        // stay correct.
        holder.binding.topDivider.visibility = if (position == 0) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = chapters.size
}
