package com.mivatia.module_book.ui.fragment.comic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.ComicDetailBinding
import com.mivatia.module_book.ui.adapter.comic.MultiAnimatorListener
import com.mivatia.module_book.ui.fragment.BookInfoViews
import com.mivatia.module_book.ui.viewmodel.BookViewModel

/** A comic's detail screen, opened with its `name` and `pathword`. */
class ComicInfoFragment : Fragment() {
    var binding: ViewBinding? = null
    val viewModel = BookViewModel()
    var groupsAdded = false
    var imageRequest: Any? = null
    val mContext: Context? get() = context
    val chapterAdapter = MultiAnimatorListener()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val detail = BookInfoViews.inflate(inflater, container)
        binding = detail
        return detail.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val detail = binding as ComicDetailBinding
        detail.statusView.text = requireArguments().getString("name")
        detail.chapterList.adapter = chapterAdapter
    }
}
