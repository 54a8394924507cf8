/*
 * Lays out one chapter for the comic reader. Each item is either an EpisodeInfo, shown as a
 * chapter row with its title and page count, or a Content page, shown by a holder that [mode]
 * picks. Page images are not loaded on bind: prefetch raises loadedUpTo and loads the pages
 * already bound, and onBindViewHolder loads any page bound later inside that range. submit resets
 * both the holder map and that mark, so for a new list it has to run before prefetch.
 */
package com.mivatia.module_anime.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import animeadapter.BasePageHolder
import animeadapter.ButtonGroupHolder
import animeadapter.ChapterLoadingHolder
import animeadapter.ImageHolder
import animeadapter.LabelImageHolder
import animeadapter.LabelImageHolderTwo
import animeadapter.MapEntryLoader
import app.binding.ChapterLoadingBinding
import app.binding.ComicPageBinding
import com.mivatia.module_book.model.resp.comic_page.Content
import com.mivatia.pastemanga.R
import kotlinx.coroutines.launch
import model.EpisodeInfo

/**
 * The reader's list: a row to the previous chapter, the chapter's pages, a row to the next one. [mode] 0 is the
 * scroll, 1 the pager and 2 the strip; [navigate] opens the chapter of a uuid (the reader's FragmentCallback).
 */
class ReaderAdapter(
    @JvmField val lifecycleOwner: LifecycleOwner,
    private val mode: Int,
    private val navigate: (String, Boolean) -> Any?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mixes EpisodeInfo rows and Content pages, and positions count both, so a page's position
     * includes the rows before it.
     */
    val items = ArrayList<Any>()
    /**
     * Maps each page holder to the position it was last bound to. Only pages are put here, so load
     * skips the positions of rows.
     */
    val pages = HashMap<Int, BasePageHolder>()
    /**
     * Holds every row binding created, so endLoading reaches all of them, whether on screen or
     * not.
     */
    private val rows = ArrayList<ChapterLoadingBinding>()
    /**
     * The highest position prefetch has asked for; -1 until the first call.
     */
    private var loadedUpTo = -1

    fun submit(list: List<Any>) {
        // The old positions' holders and the loaded mark no longer match the new list, so both
        // start over.
        pages.clear()
        loadedUpTo = -1
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItemAt(position: Int): Any? = items.getOrNull(position)

    fun onNavigate(uuid: String, reset: Boolean) {
        navigate(uuid, reset)
    }

    /** With no chapter to go to, the rows end their loading: their buttons come back and their spinners go. */
    fun endLoading() = rows.forEach { row ->
        for (button in listOf(row.prevButton, row.nextButton)) button.apply { alpha = 1f; visibility = View.VISIBLE }
        row.topProgress.visibility = View.GONE
        row.bottomProgress.visibility = View.GONE
    }

    override fun getItemCount() = items.size

    /**
     * Type 0 is a chapter row and 1 a page; onCreateViewHolder picks the holder by this value.
     */
    override fun getItemViewType(position: Int) = if (items[position] is EpisodeInfo) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 0) {
            val root = inflater.inflate(R.layout.book_comic_chapter_loading_rv, parent, false) as ConstraintLayout
            val binding = ChapterLoadingBinding(
                root, root.findViewById(R.id.bottom_progress), root.findViewById(R.id.top_progress),
                root.findViewById(R.id.comic_next), root.findViewById(R.id.comic_prev),
                root.findViewById(R.id.page_text), root.findViewById<TextView>(R.id.title_text), mode
            )
            rows.add(binding)
            // Pager rows (mode 1) get a ButtonGroupHolder and the others a ChapterLoadingHolder,
            // which are the two casts onBindViewHolder relies on.
            return if (mode == 1) ButtonGroupHolder(this, binding) else ChapterLoadingHolder(this, binding)
        }
        return when (mode) {
            0 -> LabelImageHolder(this, ComicPageBinding.inflateComicPage(inflater, parent))
            1 -> ImageHolder(this, ComicPageBinding.inflatePagerPage(inflater, parent))
            else -> LabelImageHolderTwo(this, ComicPageBinding.inflateComicPage(inflater, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (item is EpisodeInfo) {
            val binding = if (holder is ChapterLoadingHolder) holder.binding else (holder as ButtonGroupHolder).binding
            binding.titleText.text = item.mChapterName
            binding.pageText.text = binding.root.context.getString(R.string.book_page_count, item.mPageCount)
            return
        }
        pages[position] = holder as BasePageHolder
        // A page that was prefetched before it had a holder was skipped by load, so it loads now
        // that it is bound.
        if (position <= loadedUpTo) load(position)
    }

    /** Loads the pages from the first to [count] past [position] that are not loaded yet. */
    fun prefetch(position: Int, count: Int) {
        // For example, with loadedUpTo -1, prefetch(0, 3) loads 0 through 3 and sets 3; a later
        // prefetch(2, 3) loads only 4 and 5. If last is below the mark, the range is empty and the
        // mark stays.
        val last = position + count
        for (index in loadedUpTo + 1..last) load(index)
        loadedUpTo = maxOf(loadedUpTo, last)
    }

    private fun load(position: Int) {
        // Unbound positions and chapter rows have no holder here and are skipped. That is why the
        // Content cast below holds.
        val page = pages[position] ?: return
        page.lifecycle.launch { MapEntryLoader(page, (items[position] as Content).url) }
    }
}
