package com.mivatia.module_main.ui.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.mivatia.base.ui.viewmodel.mvi.MviViewModel
import com.mivatia.base.ui.viewmodel.mvi.ResultReducer
import database.statements.DatabaseAdapters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import mainintent.HistoryIntent
import mainintent.MainIntent

/**
 * The reading history, from the local database: the comics read in [pagingFlow], the novels in
 * [otherFlow], a page at a time; each first page (re)loaded comes back as a [HistoryIntent].
 */
class HistoryViewModel : MviViewModel<MainIntent>() {
    var pagingFlow: Flow<PagingData<Any>>? = null
    var otherFlow: Flow<PagingData<Any>>? = null

    fun open(chapters: DatabaseAdapters) {
        pagingFlow = Pager(PagingConfig(PAGE), 0) { HistorySource(this, chapters, 0) }.flow
        otherFlow = Pager(PagingConfig(PAGE), 0) { HistorySource(this, chapters, 1) }.flow
    }

    override fun handleIntent(action: MainIntent) {
        val books = (action as HistoryIntent).books
        launchFlow(action, flow { emit(books?.getOrThrow()) }, ResultReducer { action })
    }

    companion object {
        var PAGE = 30
    }
}

/** The books of [bookType] read, by offset; a first page that fails to load is empty, and comes back as an error. */
class HistorySource(private val viewModel: HistoryViewModel, private val chapters: DatabaseAdapters, private val bookType: Int) :
    PagingSource<Int, Any>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val offset = params.key ?: 0
        val page = runCatching { withContext(Dispatchers.IO) { chapters.findAll(bookType, offset, params.loadSize) as List<Any> } }
        if (offset == 0) viewModel.handleIntent(HistoryIntent(page))
        val books = page.getOrDefault(emptyList())
        return LoadResult.Page(books, null, if (books.size < params.loadSize) null else offset + books.size)
    }
}
