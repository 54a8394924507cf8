package com.mivatia.module_book.ui.fragment.comic.reader

// Runs the reader step that matches the received action code; other codes are ignored
internal suspend fun ComicReaderFragment.runReaderSteps(action: Int) {
    // Codes 1, 3 and any code above 5 do nothing here.
    when (action) {
        0 -> loadContent()
        2 -> prepareChapter()
        4 -> refreshPages()
        5 -> finishLoading()
    }
}
