package com.mivatia.module_book.ui.fragment.comic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.mivatia.module_book.ui.adapter.comic.ComicCommentAdapter
import com.mivatia.module_book.ui.viewmodel.BookViewModel
import com.mivatia.pastemanga.R
import kotlinx.coroutines.launch

/** The comments of a comic (argument `comic_id`), or the roasts of a chapter (`chapter_id`), with a box to post one. */
class ComicCommentFragment : Fragment() {
    val viewModel = BookViewModel()
    val adapter = ComicCommentAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.book_fragment_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val comicId = requireArguments().getString("comic_id")
        val chapterId = requireArguments().getString("chapter_id")
        view.requireViewById<RecyclerView>(R.id.comments).adapter = adapter
        val input = view.requireViewById<EditText>(R.id.comment_input)
        view.requireViewById<View>(R.id.comment_send).setOnClickListener {
            lifecycleScope.launch {
                if (viewModel.postComment(comicId, chapterId, input.text.toString())) input.text.clear()
            }
        }
        lifecycleScope.launch { viewModel.comments.collect { adapter.submit(it) } }
        lifecycleScope.launch { viewModel.loadComments(comicId, chapterId) }
    }
}
