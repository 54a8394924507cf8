/*
 * Lists comments, one row each showing the user name, text and creation time. submit copies in a
 * new list and redraws everything, so it suits replacing a whole page rather than appending one.
 */
package com.mivatia.module_book.ui.adapter.comic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommentItemBinding
import com.mivatia.module_book.model.resp.ComicCommentResp

/** The comments of a comic, or the roasts of a chapter. */
class ComicCommentAdapter : RecyclerView.Adapter<ComicCommentAdapter.Holder>() {
    val comments = ArrayList<ComicCommentResp>()

    class Holder(val binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the current comments instead of appending; an empty list clears the rows.
     */
    fun submit(list: List<ComicCommentResp>) {
        comments.clear()
        comments.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val comment = comments[position]
        holder.binding.nameText.text = comment.mUserName
        holder.binding.commentText.text = comment.mComment
        holder.binding.timeText.text = comment.mCreateAt
    }

    override fun getItemCount() = comments.size
}
