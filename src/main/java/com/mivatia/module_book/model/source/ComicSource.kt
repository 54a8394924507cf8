package com.mivatia.module_book.model.source

import com.mivatia.module_book.ui.viewmodel.IntentLoader
import source.TypedSource

/** The pages of a comic list. */
class ComicSource(loader: IntentLoader) : TypedSource(loader, 0)
