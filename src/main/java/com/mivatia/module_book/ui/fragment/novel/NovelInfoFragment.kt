/*
 * Builds the novel detail screen. onCreateView inflates the binding, which later steps cast back
 * to ComicDetailBinding. onViewCreated then reads the arguments, wires the chapter adapter and the
 * favorite button, and starts two coroutines on the fragment's lifecycle scope. One coroutine adds
 * a tab for each volume name the view model emits. The other loads the novel's info and, only if
 * that succeeds, its catalogue.
 */
package com.mivatia.module_book.ui.fragment.novel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.binding.ComicDetailBinding
import com.mivatia.base.tools.extensions.ViewExtensions
import com.mivatia.module_book.ui.adapter.novel.NovelChapterAdapter
import com.mivatia.module_book.ui.fragment.BookInfoViews
import com.mivatia.module_book.ui.viewmodel.BookViewModel
import kotlinx.coroutines.launch
import net.zalrorix.SwitchRunnable

/** A novel's detail screen, opened with its `name` and `pathword`: its volumes and catalogue. */
class NovelInfoFragment : Fragment() {
    var binding: ViewBinding? = null
    val viewModel = BookViewModel()
    var imageRequest: Any? = null
    val mContext: Context? get() = context
    val catalogueAdapter = NovelChapterAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val detail = BookInfoViews.inflate(inflater, container)
        binding = detail
        return detail.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val detail = binding as ComicDetailBinding
        detail.statusView.text = requireArguments().getString("name")
        // The view model's requests use pathword, so it is set before any load starts; a missing
        // argument throws here.
        viewModel.pathword = requireArguments().getString("pathword")!!
        detail.chapterList.adapter = catalogueAdapter
        // Collecting toggles from the current browse state and does nothing until a browse load
        // has set the book's uuid.
        detail.favoriteButton.setOnClickListener { lifecycleScope.launch { viewModel.collect() } }
        BookInfoViews.follow(this, viewModel, detail) { catalogueAdapter.submit(it) }
        lifecycleScope.launch {
            viewModel.volumes.collect { names ->
                names.forEach { detail.secondTabLayout.addTab(detail.secondTabLayout.newTab().setText(it), false) }
                // An empty list adds no tabs and leaves the tab bar as it is.
                if (names.isNotEmpty()) ViewExtensions.animateShow(detail.secondTabLayout, 300L)
            }
        }
        lifecycleScope.launch {
            // On failure loadNovelInfo has already shown its error toast and returns false, so no
            // catalogue is requested for a novel whose info failed.
            if (viewModel.loadNovelInfo()) {
                SwitchRunnable(this@NovelInfoFragment, 18).run()
                viewModel.loadCatalogue()
            }
        }
    }
}
