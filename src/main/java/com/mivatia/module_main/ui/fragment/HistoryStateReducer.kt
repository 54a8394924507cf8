/*
 * Handles HistoryIntent events and feeds paging data into secondPager. An error state ends the
 * refresh and goes to BookshelfStateAction with code 2. Every HistoryIntent state, error or not,
 * then reaches handleState with a HistoryFragmentListener.
 */
package com.mivatia.module_main.ui.fragment

import androidx.paging.PagingData
import com.mivatia.base.tools.extensions.SuspendAction
import com.mivatia.base.ui.viewmodel.mvi.Reducer
import com.mivatia.module_bookshelf.ui.fragment.BookshelfStateAction
import mainintent.HistoryIntent
import mainintent.MainIntent
import viewstate.ViewStateError as ErrorState
import viewstate.handleState

class HistoryStateReducer(
    private val fragment: HistoryFragment
) : Reducer<MainIntent>, SuspendAction<PagingData<Any>> {

    override suspend fun reduce(event: MainIntent) {
        if (event is HistoryIntent) {
            val viewState = event.mViewState
            if (viewState is ErrorState) {
                fragment.binding.refreshLayout.finishRefresh()
                event.withState(BookshelfStateAction(fragment, viewState.msg, 2))
            }
            handleState(viewState, HistoryFragmentListener(fragment, 3))
        }
    }

    override suspend fun perform(value: PagingData<Any>) {
        // Does nothing when secondPager is null.
        fragment.secondPager?.submitData(value)
    }
}
