package com.mivatia.module_bookshelf.model.source

import com.mivatia.module_book.ui.viewmodel.IntentLoader
import source.TypedSource

/** The pages of the comics on the bookshelf. */
class BookshelfComicSource(loader: IntentLoader) : TypedSource(loader, 5)
