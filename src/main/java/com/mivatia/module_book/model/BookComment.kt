package com.mivatia.module_book.model

/** A comment of a comic, or a roast of a chapter, as the list shows it. */
data class BookComment(val userName: String, val avatar: String?, val text: String, val time: String)
