package com.mivatia.module_bookshelf.model.source

import com.mivatia.module_book.ui.viewmodel.IntentLoader
import source.TypedSource

/** The pages of the novels on the bookshelf. */
class BookshelfNovelSource(loader: IntentLoader) : TypedSource(loader, 6)
