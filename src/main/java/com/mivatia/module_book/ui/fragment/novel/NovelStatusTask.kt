/*
 * Wraps one call as a suspend function of a coroutine scope so it can be launched. Invoking it
 * ignores the scope and passes the fragment, its binding cast to ComicDetailBinding, the novel and
 * the status to BookStatusViews.show.
 */
package com.mivatia.module_book.ui.fragment.novel

import app.binding.ComicDetailBinding
import com.mivatia.module_book.model.resp.BookDetail
import com.mivatia.module_book.ui.fragment.BookStatusViews
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows a novel's status, name, brief and tags in converted text. */
class NovelStatusTask(
    private val fragment: NovelInfoFragment,
    private val novel: BookDetail,
    private val status: CharSequence,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        BookStatusViews.show(fragment, fragment.binding as ComicDetailBinding, novel, status)
}
