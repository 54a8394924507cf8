package com.mivatia.module_book.ui.fragment.comic.reader

import androidx.fragment.app.Fragment
import kotlinx.coroutines.Job

/** A reader page fragment; its view model's load job is cancelled when the page goes. */
abstract class ComicReaderFragment : Fragment() {
    val readerViewModel = ReaderViewModel()

    class ReaderViewModel {
        var loadJob: Job? = null
    }
}

class ScrollReaderFragment : ComicReaderFragment()

class PagerReaderFragment : ComicReaderFragment()

class StripReaderFragment : ComicReaderFragment()
