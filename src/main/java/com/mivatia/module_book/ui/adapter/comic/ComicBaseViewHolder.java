/*
 * Row holder that only hands its view binding to the base.
 */
package com.mivatia.module_book.ui.adapter.comic;

public final class ComicBaseViewHolder extends holderbase.BindingRowHolder {

    public ComicBaseViewHolder(androidx.viewbinding.ViewBinding binding) {
        super(binding);
    }
}
