package com.mivatia.module_book.model.resp

/** The signed-in reader's state of a book, in the same shape as a comic's. */
typealias NovelBrowserResp = ComicBrowserResp
