package com.mivatia.module_book.ui.fragment.comic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.binding.ComicDetailBinding
import com.google.android.material.tabs.TabLayout
import com.mivatia.module_book.model.BookChapter
import com.mivatia.module_book.ui.activity.ComicActivity
import com.mivatia.module_book.ui.adapter.comic.ComicChapterAdapter
import com.mivatia.module_book.ui.fragment.BookInfoViews
import com.mivatia.module_book.ui.viewmodel.BookViewModel
import com.mivatia.pastemanga.R
import kotlinx.coroutines.launch
import net.zalrorix.SwitchRunnable

/** A comic's detail screen, opened with its `name` and `pathword`. */
class ComicInfoFragment : Fragment() {
    var binding: ViewBinding? = null
    val viewModel = BookViewModel()
    var groupsAdded = false
    var imageRequest: Any? = null
    val mContext: Context? get() = context
    val chapterAdapter = ComicChapterAdapter()

    /** The chapter last opened from the list. */
    var openedChapter: BookChapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val detail = BookInfoViews.inflate(inflater, container)
        binding = detail
        // A new view has no group tabs yet, also when the detail comes back from its comments.
        groupsAdded = false
        return detail.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val detail = binding as ComicDetailBinding
        detail.statusView.text = requireArguments().getString("name")
        viewModel.pathword = requireArguments().getString("pathword")!!
        detail.chapterList.adapter = chapterAdapter
        chapterAdapter.onChapterClick = {
            openedChapter = it
            requireContext().startActivity(
                Intent(requireContext(), ComicActivity::class.java).putExtra("pathword", viewModel.pathword)
                    .putExtra("comic_uuid", viewModel.bookUuid).putExtra("name", requireArguments().getString("name"))
                    .putExtra("uuid", it.uuid)
            )
        }
        detail.secondTabLayout.addOnTabSelectedListener(BookInfoViews.onSelected { tab ->
            lifecycleScope.launch { viewModel.loadChapters(tab.tag as String) }
        })
        BookInfoViews.addTabs(detail.tabLayout, R.string.book_chapters, R.string.book_comments) { tab ->
            if (tab.position == 1) {
                findNavController().navigate(R.id.appComicCommentFragment, bundleOf("comic_id" to viewModel.bookUuid))
            }
        }
        detail.favoriteButton.setOnClickListener { lifecycleScope.launch { viewModel.collect() } }
        BookInfoViews.follow(this, viewModel, detail) { chapterAdapter.submit(it) }
        lifecycleScope.launch {
            if (viewModel.loadComicInfo()) SwitchRunnable(this@ComicInfoFragment, 14).run()
        }
    }
}
