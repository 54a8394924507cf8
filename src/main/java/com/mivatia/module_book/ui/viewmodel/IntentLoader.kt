package com.mivatia.module_book.ui.viewmodel

import app.annotations.CallbackHolder
import app.base.viewmodel.GetComicHome
import app.config.AppSettings
import app.viewmodel3.DiscoverViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import search.SearchViewModel
import kotlin.coroutines.Continuation

/**
 * Loads one page of a list for a paging source: [primary] is the view model that asks, [secondary]
 * its intent or query, and [kind] which list (2 a comic search, 9 the discover list).
 */
class IntentLoader(val primary: Any?, val secondary: Any?, completion: Continuation<*>?, val kind: Int) {

    /** The page of [limit] items from [offset]. */
    suspend fun load(offset: Int, limit: Int): Any? = when (kind) {
        2 -> (primary as SearchViewModel).repository.service
            .searchComic(secondary as String, offset, limit, AppSettings.headers).first().mResults
        9 -> {
            val viewModel = primary as DiscoverViewModel
            viewModel.repository.service
                .fetchComicHome(offset, limit, viewModel.sortOrder, viewModel.tagFilter, AppSettings.headers)
                .map { CallbackHolder(viewModel, secondary as GetComicHome).transform(it) }.first()
        }
        else -> throw IllegalArgumentException("No list of kind $kind")
    }
}
