/*
 * Wraps one HistoryFragment action as a no-argument function, picked by the kind given at
 * construction, so one class can serve as several callbacks. The collectors send pagingFlow to
 * ViewStateDispatcher with code 6 and otherFlow to HistoryStateReducer, and a null flow is simply
 * skipped.
 */
package com.mivatia.module_main.ui.fragment

import com.mivatia.base.tools.extensions.collectLatest
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher

class HistoryFragmentInvoker(
    private val fragment: HistoryFragment,
    private val kind: Int
) : () -> Unit {

    /**
     * Kinds 0 and 1 start collectors, 2 refreshes the layout, 3 refreshes secondPager, and any
     * other value refreshes firstPager.
     */
    override fun invoke() {
        when(kind) {
            0 -> {
                // 监听页面
                fragment.viewModel.value.pagingFlow
                    ?.collectLatest(fragment, ViewStateDispatcher(fragment, 6))
            }
            1 -> {
                // 监听页面
                fragment.viewModel.value.otherFlow
                    ?.collectLatest(fragment, HistoryStateReducer(fragment))
            }
            2 -> {
                fragment.binding.refreshLayout.autoRefresh()
            }
            3 -> {
                fragment.secondPager?.refresh()
            }
            else -> {
                // Negative kinds and kinds above 3 land here.
                fragment.firstPager?.refresh()
            }
        }
    }
}
