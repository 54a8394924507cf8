package com.mivatia.module_book.ui.fragment.comic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mivatia.module_book.ui.adapter.comic.ComicCommentAdapter
import com.mivatia.pastemanga.R

/** The comments of a comic (argument `comic_id`), or the roasts of a chapter (`chapter_id`), with a box to post one. */
class ComicCommentFragment : Fragment() {
    val adapter = ComicCommentAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.book_fragment_comment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<RecyclerView>(R.id.comments).adapter = adapter
    }
}
