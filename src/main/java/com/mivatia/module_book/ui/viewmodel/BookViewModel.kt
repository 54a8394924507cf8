package com.mivatia.module_book.ui.viewmodel

import androidx.lifecycle.ViewModel
import app.config.AppSettings
import app.context.AppContext
import com.mivatia.base.tools.extensions.SerializerHolder
import com.mivatia.base.tools.extensions.ToastUtils
import com.mivatia.mangax.model.resp.MangaXContentInvalidResp
import com.mivatia.module_book.model.BookChapter
import com.mivatia.module_book.model.resp.ComicCommentResp
import com.mivatia.module_book.model.resp.ComicInfoResp
import com.mivatia.module_book.model.resp.NovelInfoResp
import com.mivatia.pastemanga.R
import comic.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/** A book's detail screen state: its info, browse state, chapters or catalogue. */
class BookViewModel : ViewModel() {
    var pathword = ""
    var comicInfo: ComicInfoResp? = null
    var novelInfo: NovelInfoResp? = null
    var bookUuid: String? = null
    private var bookType = 1

    /** Whether the signed-in reader collected the book; null until the browse state is loaded. */
    val collected = MutableStateFlow<Boolean?>(null)
    val chapters = MutableStateFlow<List<BookChapter>>(emptyList())
    val volumes = MutableStateFlow<List<String>>(emptyList())
    val comments = MutableStateFlow<List<ComicCommentResp>>(emptyList())

    private val api get() = ApiClient.mangaApi
    private val headers get() = AppSettings.headers

    suspend fun loadComicInfo() = request { comicInfo = api.getComicInfo(pathword, headers).first().mResults }

    suspend fun loadNovelInfo() = request { novelInfo = api.getNovelInfo(pathword, headers).first().mResults }

    /** Loads the reader's state of a book once its info is shown: type 1 a comic, 2 a novel. */
    suspend fun loadBrowse(uuid: String, type: Int) {
        bookUuid = uuid
        bookType = type
        request {
            val browse = if (type == 1) api.getComicBrowser(pathword, headers) else api.getNovelBrowser(pathword, headers)
            collected.value = browse.first().mResults.mCollect
        }
    }

    /** Loads a group's chapters page by page, [PAGE] at a time, until all of them are in. */
    suspend fun loadChapters(group: String) = request {
        val all = ArrayList<BookChapter>()
        do {
            val page = api.getComicChapters(pathword, group, all.size, PAGE, headers).first().mResults as Map<*, *>
            val list = page["list"] as List<*>
            list.forEach { val chapter = it as Map<*, *>; all.add(BookChapter(chapter["uuid"] as String, chapter["name"] as String, "")) }
            chapters.value = ArrayList(all)
        } while (list.isNotEmpty() && all.size < (page["total"] as Number).toInt())
    }

    /** Loads a novel's volume names and its catalogue. */
    suspend fun loadCatalogue() = request {
        val list = api.getComicVolumes(pathword, headers).first().mResults as List<*>
        volumes.value = list.map { (it as Map<*, *>)["name"] as String }
        val catalogue = api.getNovelCatalogue(pathword, (list.first() as Map<*, *>)["id"] as String, headers).first().mResults
        chapters.value = catalogue.mContents.mapIndexed { index, title -> BookChapter("$index", title, catalogue.mName) }
    }

    /** Collects the book, or uncollects it when it is collected, then reloads its browse state. */
    suspend fun collect() {
        val uuid = bookUuid ?: return
        val to = if (collected.value == true) 0 else 1
        val done = request {
            if (bookType == 1) api.postCollectComic(uuid, to, true, headers).first() else api.postCollectBook(uuid, to, headers).first()
        }
        if (done) loadBrowse(uuid, bookType)
    }

    /** Loads the comments of a comic, or with [chapterId] the roasts of a chapter, page by page. */
    suspend fun loadComments(comicId: String?, chapterId: String?) = request {
        val all = ArrayList<ComicCommentResp>()
        do {
            val page = if (chapterId != null) api.getRoasts(chapterId, all.size, PAGE, headers).first().mResults
            else api.getComments(comicId!!, all.size, PAGE, headers).first().mResults
            all.addAll(page.mList)
            comments.value = ArrayList(all)
        } while (page.mList.isNotEmpty() && all.size < page.mTotal)
    }

    /** Posts a comment on a comic, or with [chapterId] a roast on a chapter, then reloads the list. */
    suspend fun postComment(comicId: String?, chapterId: String?, text: String): Boolean {
        val posted = request {
            if (chapterId != null) api.postRoast(chapterId, text, headers).first() else api.postComment(comicId!!, text, headers).first()
        }
        if (posted) loadComments(comicId, chapterId)
        return posted
    }

    /** Runs a request; a failure shows the server's message, or the unknown-error one. */
    private suspend fun request(block: suspend () -> Unit): Boolean = try {
        withContext(Dispatchers.IO) { block() }
        true
    } catch (e: Exception) {
        val message = (e as? HttpException)?.response()?.errorBody()?.string()?.let {
            runCatching { SerializerHolder.converter.adapter(MangaXContentInvalidResp::class.java).fromJson(it)?.mMessage }.getOrNull()
        } ?: AppContext.application.getString(R.string.mangax_unknow_error)
        withContext(Dispatchers.Main) { ToastUtils.toast(6, message) }
        false
    }

    companion object {
        /** How many chapters or comments a page asks for. */
        var PAGE = 100
    }
}
