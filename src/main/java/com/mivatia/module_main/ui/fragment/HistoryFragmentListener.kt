/*
 * Bundles three HistoryFragment callbacks in one class. A click pops the back stack, a
 * pull-to-refresh reloads both pagers, and the runnable ends the refresh state and reveals the
 * selected tab's list.
 */
package com.mivatia.module_main.ui.fragment

import android.view.View
import com.mivatia.base.tools.extensions.showWithDelay
import navigation.popBackStack
import refresh.RefreshEvent
import state.RefreshListener

class HistoryFragmentListener(
    private val fragment: HistoryFragment,
    private val kind: Int
) : View.OnClickListener, RefreshListener, Runnable {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.popBackStack()
            else -> fragment.popBackStack()
        }
    }

    override fun onRefresh(event: RefreshEvent) {
        fragment.firstPager?.refresh()
        fragment.secondPager?.refresh()
        // The indicator is closed as soon as refresh() is requested, without waiting for either
        // pager to load.
        fragment.binding.refreshLayout.finishRefresh()
    }

    override fun run() {
        fragment.binding.refreshLayout.finishRefresh()
        fragment.overlay?.let {
            if (it.isShowing) {
                it.setVisible(false, true)
            }
        }
        // Tab 0 maps to firstList and every other tab to secondList. A list that is already
        // visible is left alone.
        if (fragment.binding.tabLayout.selectedTabPosition == 0) {
            if (fragment.binding.firstList.visibility == View.INVISIBLE) {
                fragment.binding.firstList.showWithDelay(200L)
            }
        } else {
            if (fragment.binding.secondList.visibility == View.INVISIBLE) {
                fragment.binding.secondList.showWithDelay(200L)
            }
        }
    }
}
