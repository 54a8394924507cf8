package com.mivatia.module_home.ui.fragment

import com.mivatia.module_home.model.resp.homepage.Banner
import com.mivatia.module_home.model.resp.homepage.Topices

/** The home page's clicks: kind 1 opens a banner's comic, kind 2 a topic's list. */
class HomePageClickHandler(private val fragment: HomeFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        if (kind == 1) {
            val comic = (item as Banner).mComic ?: return
            HomeFragment.navigate(fragment, comic.mName, comic.mPathWord)
        } else {
            HomeFragment.openTopic(fragment, item as Topices)
        }
    }
}

/** Loads the home page again (kind 1: after an error). */
class HomeReloadAction(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() = fragment.load()
}
