/*
 * Chapter row holder for the comic adapter: it keeps the adapter and binding, uses the binding's
 * root as its item view and registers one click handler on it.
 */
package com.mivatia.module_book.ui.adapter.comic;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChapterItemBinding;
import com.mivatia.base.tools.extensions.ExceptionLogger;
import com.mivatia.module_anime.ui.activity.ClickHandler;

public final class ComicViewHolder extends RecyclerView.ViewHolder {

    public final ComicChapterAdapter parentAdapter;
    public final ChapterItemBinding binding;

    public ComicViewHolder(ComicChapterAdapter parentAdapter, ChapterItemBinding binding) {
        super(binding.root);
        this.parentAdapter = parentAdapter;
        this.binding = binding;
        // The handler is built once at construction and holds this holder rather than a position,
        // so a recycled holder keeps the same handler for every item it later shows.
        ExceptionLogger.doOnClick(binding.root, new ClickHandler(parentAdapter, 6, this));
    }
}
