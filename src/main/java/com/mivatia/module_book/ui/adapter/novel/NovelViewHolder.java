/*
 * Chapter row holder for the novel adapter that stores the adapter and binding and uses the
 * binding's root as its item view, registering no click handler.
 */
package com.mivatia.module_book.ui.adapter.novel;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChapterItemBinding;

public final class NovelViewHolder extends RecyclerView.ViewHolder {

    public final NovelChapterAdapter parentAdapter;
    public final ChapterItemBinding binding;

    public NovelViewHolder(NovelChapterAdapter parentAdapter, ChapterItemBinding binding) {
        super(binding.root);
        this.parentAdapter = parentAdapter;
        this.binding = binding;
    }
}
