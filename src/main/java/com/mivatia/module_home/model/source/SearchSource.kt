package com.mivatia.module_home.model.source

import com.mivatia.module_book.ui.viewmodel.IntentLoader
import source.TypedSource

/** The pages of comics a search finds. */
class SearchSource(loader: IntentLoader) : TypedSource(loader, 2)
