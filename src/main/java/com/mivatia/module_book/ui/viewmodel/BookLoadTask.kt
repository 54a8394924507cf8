package com.mivatia.module_book.ui.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads a book's browse state once its info is shown: type 1 a comic, 2 a novel. */
class BookLoadTask(
    private val viewModel: BookViewModel,
    private val uuid: String,
    private val type: Int,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadBrowse(uuid, type)
}
