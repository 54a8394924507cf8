package com.mivatia.module_book.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.mivatia.module_book.model.resp.ComicInfoResp
import com.mivatia.module_book.model.resp.NovelInfoResp

/** A book's detail screen state: its info, browse state and chapters. */
class BookViewModel : ViewModel() {
    var comicInfo: ComicInfoResp? = null
    var novelInfo: NovelInfoResp? = null
    var bookUuid: String? = null

    /** Loads what the reader kept of a book once its info is shown: type 1 a comic, 2 a novel. */
    suspend fun loadBrowse(uuid: String, type: Int) {
        bookUuid = uuid
    }
}
