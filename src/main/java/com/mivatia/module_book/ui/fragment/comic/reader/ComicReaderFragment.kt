package com.mivatia.module_book.ui.fragment.comic.reader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.binding.ComicFragmentBinding
import app.binding.ComicPageFragmentBinding
import app.binding.ReaderActivityBinding
import app.config.AppSettings
import app.manga.entity.ChapterEntity
import app.manga.entity.ReaderComicEntity
import app.reader.gesture.TapGestureListener
import com.mivatia.mangax.database.MangaXDatabase
import com.mivatia.mangax.model.resp.MangaXResultResp
import com.mivatia.module_anime.ui.adapter.ReaderAdapter
import com.mivatia.module_anime.ui.fragment.FragmentCallback
import com.mivatia.module_book.model.resp.comic_page.Content
import com.mivatia.module_book.ui.activity.ComicActivity
import comic.api.ApiClient
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.EpisodeInfo
import net.zalrorix.SwitchRunnable
import reader.settings.ReaderSettings

/**
 * A reader of one chapter: it loads the chapter's pages, shows them between the rows to the previous and next
 * chapters, turns pages on the tap zones' codes and keeps the reading position.
 */
abstract class ComicReaderFragment : Fragment() {
    val readerViewModel = ReaderViewModel()
    var binding: ViewBinding? = null
    var adapter: ReaderAdapter? = null

    /** The [SwitchRunnable] kind that cancels this reader's load job. */
    abstract val cancelKind: Int

    /** The [FragmentCallback] kind that loads the chapter a row goes to. */
    abstract val callbackKind: Int

    /** The adapter's mode: 0 scroll, 1 pager, 2 strip. */
    abstract val mode: Int

    class ReaderViewModel {
        var loadJob: Job? = null
        var chapter: Map<*, *>? = null
        var pages: List<Content> = emptyList()
        var saved: ReaderComicEntity? = null
    }

    val comicActivity get() = requireActivity() as ComicActivity

    abstract fun inflateBinding(inflater: LayoutInflater): ViewBinding

    abstract fun currentPosition(): Int

    abstract fun currentOffset(): Int

    abstract fun scrollToPosition(position: Int, offset: Int)

    /** Moves [step] pages on (back when negative). */
    abstract fun turn(step: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ReaderAdapter(this, mode, FragmentCallback(this, callbackKind))
        readerViewModel.loadJob = lifecycleScope.launch { runReaderSteps(0) }
        lifecycleScope.launch {
            TapGestureListener.tapFlow.collect { code ->
                // 0 and 4 are the previous zones (top or left), 2 and 5 the next ones.
                turn(if (code == 0 || code == 4) -1 else 1)
                pageShown()
            }
        }
    }

    override fun onDestroyView() {
        savePosition()
        SwitchRunnable(this, cancelKind).run()
        super.onDestroyView()
    }

    /** Shows the chapter of [id] in a new reader, which starts where this account stopped in it, older or newer. */
    fun loadChapter(id: String, isChapterNewer: Boolean) = comicActivity.openChapter(id)

    internal suspend fun loadContent() {
        val activity = comicActivity
        ApiClient.mangaApi.getComicChapter(activity.pathword, activity.chapterUuid, AppSettings.headers).collect {
            readerViewModel.chapter = (it as MangaXResultResp<*>).mResults.let { results -> (results as Map<*, *>)["chapter"] as Map<*, *> }
        }
        runReaderSteps(2)
    }

    /** Makes the pages, records the chapter as its comic's last read and finds where this account stopped in it. */
    internal suspend fun prepareChapter() {
        val chapter = readerViewModel.chapter ?: return
        val activity = comicActivity
        readerViewModel.pages = (chapter["contents"] as List<*>).mapIndexed { index, page ->
            Content((page as Map<*, *>)["url"] as String, 0, index)
        }
        val database = MangaXDatabase.getInstance(activity)
        database.chapterDao().upsert(
            ChapterEntity(
                activity.comicUuid, activity.comicName, 0, chapter["name"] as String, chapter["uuid"] as String,
                chapter["next"] as String?, chapter["prev"] as String?
            )
        )
        readerViewModel.saved = database.readerComicDao().find(AppSettings.token, activity.comicUuid)
            ?.takeIf { it.chapterUuid == chapter["uuid"] }
        runReaderSteps(4)
    }

    internal suspend fun refreshPages() {
        val chapter = readerViewModel.chapter ?: return
        val pages = readerViewModel.pages
        val row = EpisodeInfo(chapter["name"] as String, pages.size, chapter["prev"] as String?, chapter["next"] as String?)
        adapter!!.submit(listOf(row) + pages + row)
        runReaderSteps(5)
    }

    /** Hides the progress and goes back to where this account stopped, else to the first page. */
    internal suspend fun finishLoading() {
        (comicActivity.binding as ReaderActivityBinding).progress.visibility = View.GONE
        val saved = readerViewModel.saved
        scrollToPosition(saved?.chapterPagePosition ?: 1, saved?.chapterPagePositionOffset ?: 0)
        pageShown()
    }

    /** Loads the pages up to the prefetch count past the current one and shows where the reader is. */
    fun pageShown() {
        val position = currentPosition()
        adapter?.prefetch(position, ReaderSettings.mReaderPrefetchCount)
        val chapter = readerViewModel.chapter ?: return
        val page = position.coerceIn(1, maxOf(readerViewModel.pages.size, 1))
        (comicActivity.binding as ReaderActivityBinding).infoBar.text = "${chapter["name"]}  $page/${readerViewModel.pages.size}"
    }

    fun savePosition() {
        val chapter = readerViewModel.chapter ?: return
        val now = Date()
        MangaXDatabase.getInstance(comicActivity).readerComicDao().save(
            ReaderComicEntity(
                AppSettings.token, comicActivity.comicUuid, chapter["uuid"] as String, 0, currentPosition(),
                currentOffset(), now, readerViewModel.saved?.createdAt ?: now
            )
        )
    }
}

/** Pages one under another, scrolled by the reader settings' scroll value on a tap. */
open class ComicPageVerticalFragment : ComicReaderFragment() {
    override val cancelKind = 15
    override val callbackKind = 3
    override val mode = 0
    val list get() = (binding as ComicFragmentBinding).list

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = ComicFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.adapter = adapter
        view.setOnScrollChangeListener { _, _, _, _, _ -> pageShown() }
    }

    override fun currentPosition() = list.currentPosition()

    override fun currentOffset() = list.currentOffset()

    override fun scrollToPosition(position: Int, offset: Int) = list.scrollToPosition(position, offset)

    override fun turn(step: Int) = list.scrollPixels(step * ReaderSettings.mReaderScrollValue)
}

/** One page at a time. */
class ComicPageHorizontalFragment : ComicReaderFragment() {
    override val cancelKind = 16
    override val callbackKind = 2
    override val mode = 1
    val pager get() = (binding as ComicPageFragmentBinding).pager

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding = ComicPageFragmentBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pager.adapter = adapter
    }

    override fun currentPosition() = pager.currentPosition

    override fun currentOffset() = 0

    override fun scrollToPosition(position: Int, offset: Int) = pager.scrollToPosition(position)

    override fun turn(step: Int) = pager.scrollToPosition(pager.currentPosition + step)
}

/** Pages one under another, a whole page on a tap. */
class ComicStriptFragment : ComicPageVerticalFragment() {
    override val cancelKind = 17
    override val callbackKind = 4
    override val mode = 2

    override fun turn(step: Int) = list.scrollToPosition(list.currentPosition() + step)
}
