package com.mivatia.module_main.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The About screen: a bordered card showing each number, then a card for each entry. */
fun AboutScreen(numbers: List<Int>, entries: List<Any?>, composer: Composer, changed: Int) {
    LazyColumn(Modifier.fillMaxWidth()) {
        items(numbers.size, ComposableSingletonsItemKey({ it }, numbers), ComposableSingletonsContentType(ComposableSingletonsNullKey.INSTANCE, numbers), ComposableSingletonsItemContent(numbers))
        items(entries.size, null, AboutScreenContentType(AboutScreenNullKey.INSTANCE, entries), AboutScreenItemContent(entries))
    }
}
