package com.mivatia.module_book.model.source

import com.mivatia.module_book.ui.viewmodel.IntentLoader
import source.TypedSource

/** The pages of a novel list. */
class NovelSource(loader: IntentLoader) : TypedSource(loader, 1)
