package com.mivatia.module_book.model

/** A chapter (or a novel's volume entry) as a list shows it. */
data class BookChapter(val uuid: String, val name: String, val time: String)
