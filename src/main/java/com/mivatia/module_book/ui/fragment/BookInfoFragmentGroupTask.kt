package com.mivatia.module_book.ui.fragment

import com.google.android.material.tabs.TabLayout
import com.mivatia.mangax.tools.language.MangaXChineseConverter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Names a group's tab with its converted name. */
class BookInfoFragmentGroupTask(
    private val groupName: String,
    private val continuation: Continuation<*>?,
    private val tab: TabLayout.Tab,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tab.setText(MangaXChineseConverter.convert(groupName))
    }
}
