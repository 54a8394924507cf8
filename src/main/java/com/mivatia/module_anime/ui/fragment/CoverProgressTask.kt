package com.mivatia.module_anime.ui.fragment

import androidx.fragment.app.Fragment
import app.binding.ComicDetailBinding
import com.mivatia.module_book.ui.fragment.comic.ComicInfoFragment
import com.mivatia.module_book.ui.fragment.novel.NovelInfoFragment

/** Shows the download of a book's cover on its detail screen: kind 1 a comic, 2 a novel. */
class CoverProgressTask(private val fragment: Fragment, private val kind: Int) : ProgressTask {
    override fun onProgress(url: String, finished: Boolean, percent: Int, bytesRead: Long, contentLength: Long) {
        val binding = when (kind) {
            1 -> (fragment as ComicInfoFragment).binding
            else -> (fragment as NovelInfoFragment).binding
        } as ComicDetailBinding? ?: return
        binding.loadingIndicator.progress = percent
    }
}
