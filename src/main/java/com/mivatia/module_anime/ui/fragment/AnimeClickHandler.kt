/*
 * Forwards a single-argument callback by the index fixed at construction. Index 0 or 1 casts the
 * value to a discover or search result and opens the fragment's anime detail with its path word
 * and name. Any other index runs a back-press callback through the app event.
 */
package com.mivatia.module_anime.ui.fragment

import com.mivatia.base.tools.extensions.runWithEvent
import com.mivatia.mangax.tools.extensions.appEvent
import com.mivatia.module_anime.model.resp.discover.DiscoverPageResult
import com.mivatia.module_anime.model.resp.search.SearchResult

class AnimeClickHandler(
    private val fragment: AnimeFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                // The cast is not checked at construction, so a value of the wrong type throws
                // ClassCastException when the callback fires.
                val result = value as DiscoverPageResult
                fragment.openAnimeDetail(result.mPathWord, result.mName)
            }
            1 -> {
                val result = value as SearchResult
                fragment.openAnimeDetail(result.mPathWord, result.mName)
            }
            else -> {
                // Back press handling
                runWithEvent(appEvent, BackPressedCallback(fragment))
            }
        }
    }
}
