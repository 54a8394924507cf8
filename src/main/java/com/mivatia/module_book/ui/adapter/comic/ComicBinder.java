/*
 * Another row holder whose constructor only passes its binding upward.
 */
package com.mivatia.module_book.ui.adapter.comic;

public final class ComicBinder extends holderbase.BindingRowHolder {

    public ComicBinder(androidx.viewbinding.ViewBinding binding) {
        super(binding);
    }
}
