/*
 * items holds the list, and submit replaces it whole. onCreateViewHolder wraps each bookshelf_item
 * row in a LoadingViewBinding, and onBindViewHolder fills in the name, the cover and an authors
 * line. open navigates to detail with the item's name and pathword.
 */
package com.mivatia.module_anime.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.ui.layout.LoadingViewBinding
import com.mivatia.module_bookshelf.ui.adapter.BookshelfViewHolder
import com.mivatia.module_discover.model.resp.comic_home.ComicItem
import com.mivatia.pastemanga.R

/** Comics or novels with their covers; a cover's click opens the item's detail screen, [detail]. */
class CoverListAdapter(private val fragment: Fragment, private val detail: Int) : RecyclerView.Adapter<BookshelfViewHolder>() {
    /**
     * Read by open and onBindViewHolder. Change it only through submit, so the list view is told
     * of the change.
     */
    val items = ArrayList<ComicItem>()

    fun submit(list: List<ComicItem>) {
        items.clear()
        items.addAll(list)
        // Redraws every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    /** Opens the detail screen of the item at [position]. */
    fun open(position: Int) {
        val item = items[position]
        // The detail screen receives name and pathword as string arguments.
        fragment.findNavController().navigate(detail, Bundle().apply { putString("name", item.mName); putString("pathword", item.mPathWord) })
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookshelfViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.bookshelf_item, parent, false) as ConstraintLayout
        // Each view is looked up by id, and requireViewById throws if the layout lacks that id.
        return BookshelfViewHolder(this, LoadingViewBinding(root, root.requireViewById(R.id.bookshelf_cover),
            root.requireViewById(R.id.bookshelf_badge), root.requireViewById(R.id.bookshelf_loading), root.requireViewById(R.id.bookshelf_name),
            root.requireViewById(R.id.bookshelf_author), root.requireViewById(R.id.bookshelf_footer)))
    }

    override fun onBindViewHolder(holder: BookshelfViewHolder, position: Int) {
        val item = items[position]
        // The authors are joined with " / ", so A and B show as "A / B". A null author list shows
        // empty text.
        holder.bind(item.mName, item.mCover)
        (holder.binding as LoadingViewBinding).messageText.text = item.mAuthor.orEmpty().joinToString(" / ") { it.mName }
    }
}
