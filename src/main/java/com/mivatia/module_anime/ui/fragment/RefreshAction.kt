/*
 * Index 0 auto-refreshes the refresh layout and needs a non-null list binding. Any other index
 * calls I丨L on the paging adapter, and does nothing if the adapter is null.
 */
package com.mivatia.module_anime.ui.fragment

import app.binding.screen.MangaListBinding

class RefreshAction(
    private val animeFragment: AnimeFragment,
    private val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> (animeFragment.binding!! as MangaListBinding).refreshLayout.autoRefresh()
            else -> animeFragment.pagingAdapter?.I丨L()
        }
    }
}
