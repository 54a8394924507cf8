package com.mivatia.module_home.model.source

import com.mivatia.module_book.ui.viewmodel.IntentLoader
import source.TypedSource

/** The pages of a ranking. */
class RankSource(loader: IntentLoader) : TypedSource(loader, 3)
