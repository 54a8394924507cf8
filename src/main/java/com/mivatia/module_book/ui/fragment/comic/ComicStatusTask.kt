package com.mivatia.module_book.ui.fragment.comic

import app.binding.ComicDetailBinding
import com.mivatia.module_book.model.resp.BookDetail
import com.mivatia.module_book.ui.fragment.BookStatusViews
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows a comic's status, name, brief and tags in converted text. */
class ComicStatusTask(
    private val fragment: ComicInfoFragment,
    private val comic: BookDetail,
    private val status: CharSequence,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        BookStatusViews.show(fragment, fragment.binding as ComicDetailBinding, comic, status)
}
