package com.mivatia.module_book.model.resp.comic_page

/** One page of a chapter: its image and where it stands in the chapter. */
data class Content(val url: String, val mChapterID: Int, val mChapterPagePos: Int)
