package com.mivatia.module_home.model.source

import com.mivatia.module_book.ui.viewmodel.IntentLoader
import source.TypedSource

/** The pages of a topic's list. */
class TopicSource(loader: IntentLoader) : TypedSource(loader, 4)
