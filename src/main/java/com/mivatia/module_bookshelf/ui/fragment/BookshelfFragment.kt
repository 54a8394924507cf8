/*
 * Builds the bookshelf screen from one inflated layout, two cover lists and a pull-to-refresh,
 * then asks the view model for both shelves. States come back through onStateChanged, which ends
 * the refresh and then either toasts a failure or fills the matching adapter. It also keeps each
 * shelf's total so the subtitle shows their sum. load runs after output is registered, so the
 * collector is in place when the first results come.
 */
package com.mivatia.module_bookshelf.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import app.ui.layout.MangaListBinding
import bookshelf.action.BookshelfIntent
import bookshelf.action.GetComic
import bookshelf.action.GetNovel
import com.mivatia.base.ui.viewmodel.mvi.StateCollector
import com.mivatia.module_anime.ui.adapter.CoverListAdapter
import com.mivatia.module_anime.ui.fragment.SubtitleDelegate
import com.mivatia.module_bookshelf.ui.viewmodel.BookshelfViewModel
import com.mivatia.pastemanga.R
import coroutinestate.ResumeHandle
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewstate.ViewStateError
import viewstate.ViewStateResult

/** The bookshelf: the comics and the novels the signed-in reader collected; a cover opens its detail. */
class BookshelfFragment : Fragment(), StateCollector {
    var binding: ViewBinding? = null
    val viewModel: Lazy<BookshelfViewModel> = viewModel()
    val comicAdapter = CoverListAdapter(this, R.id.appComicInfoFragment)
    val novelAdapter = CoverListAdapter(this, R.id.appNovelInfoFragment)
    /**
     * The last total reported for each shelf. Both start at 0, so until the other shelf answers,
     * the subtitle counts only the shelf that did.
     */
    private var comics = 0
    private var novels = 0

    /** How many books are on the shelf, shown as the toolbar's subtitle. */
    var count: Any? by SubtitleDelegate(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.bookshelf_fragment, container, false) as FrameLayout
        val listBinding = MangaListBinding(root, root.requireViewById(R.id.bookshelf_comic_list), root.requireViewById(R.id.bookshelf_novel_list),
            root.requireViewById(R.id.bookshelf_refresh), root.requireViewById(R.id.bookshelf_stub), root.requireViewById(R.id.bookshelf_toolbar))
        binding = listBinding
        listBinding.recyclerView.adapter = comicAdapter
        listBinding.chapterRecyclerView.adapter = novelAdapter
        // Pulling down starts the same two requests as the first load.
        listBinding.refreshLayout.setOnRefreshListener(::load)
        viewModel.value.output(viewLifecycleOwner, Lifecycle.State.STARTED, this)
        load()
        return root
    }

    /** Asks for both shelves again. */
    fun load() {
        viewModel.value.handleIntent(GetComic())
        viewModel.value.handleIntent(GetNovel())
    }

    /** Shows a shelf that came back, or why it did not. */
    override fun onStateChanged(value: Any?, handler: ResumeHandle): Any? {
        val intent = value as BookshelfIntent
        val state = intent.mViewState
        (binding as MangaListBinding).refreshLayout.finishRefresh()
        // A failure shows a toast through BookshelfStateAction; its kind is 0 for the comic
        // request and 1 for any other.
        if (state is ViewStateError) intent.withState(BookshelfStateAction(this, state.msg, if (intent is GetComic) 0 else 1))
        if (state is ViewStateResult) {
            when (intent) {
                is GetComic -> intent.bookshelfComicResp!!.let { comicAdapter.submit(it.mList); comics = it.mTotal }
                is GetNovel -> intent.bookshelfNovelResp!!.let { novelAdapter.submit(it.mList); novels = it.mTotal }
            }
            // Example: 12 comics and 3 novels give the subtitle "15". Each shelf's result
            // recomputes the sum using the other shelf's last total.
            count = "${comics + novels}"
        }
        return Unit
    }
}
