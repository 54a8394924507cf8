package com.mivatia.module_book.model.resp

import com.mivatia.module_book.model.resp.comic_comment_total.ComicTotalCommentResp

/** One page of a chapter's roasts, in the same shape as a page of comments. */
typealias ComicCommentListResp = ComicTotalCommentResp
