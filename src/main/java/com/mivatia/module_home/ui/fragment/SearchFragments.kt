package com.mivatia.module_home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding2.FragmentSearchComic
import app.binding2.FragmentSearchNovel
import com.mivatia.base.ui.viewmodel.mvi.StateCollector
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher
import com.mivatia.module_discover.ui.fragment.ComicAdapter
import com.mivatia.pastemanga.R
import coroutinestate.ResumeHandle
import homeintent.SearchNovel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.zalrorix.SwitchRunnable
import search.SearchViewModel

/** The layout [layout] with its search box: the search button searches for what was typed. */
private fun searchView(inflater: LayoutInflater, container: ViewGroup?, layout: Int, search: (String) -> Unit): View =
    inflater.inflate(layout, container, false).apply {
        requireViewById<View>(R.id.home_search_button).setOnClickListener {
            search(requireViewById<EditText>(R.id.home_search_input).text.toString())
        }
    }

/** Shows the no-result tip through [noResult], stopping the tip's fade-out first. */
private fun showNoResult(tips: View, noResult: Runnable) {
    tips.animate().cancel()
    tips.alpha = 1f
    noResult.run()
}

/** The comic search screen: comics whose name or author holds the words typed, 30 a page. */
class SearchComicFragment : Fragment() {
    var mBinding: ViewBinding? = null
    val binding get() = mBinding
    var comicAdapter: PagingDataAdapter<Any, *>? = null
    val viewModel by lazy { SearchViewModel() }
    private var pages: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = searchView(inflater, container, R.layout.home_fragment_search_comic, ::search)
        mBinding = FragmentSearchComic(view, view.requireViewById(R.id.home_search_comic_tips))
        comicAdapter = ComicAdapter(this, R.id.appComicInfoFragment).also {
            view.requireViewById<RecyclerView>(R.id.home_search_comic_list).adapter = it
        }
        return view
    }

    /** Shows the comics found for [query]; the tip fades out as they come, or tells that none was found. */
    fun search(query: String) {
        pages?.cancel()
        val results = ViewStateDispatcher(this, 4)
        pages = lifecycleScope.launch {
            viewModel.searchComic(query).collect { data ->
                suspendCoroutineUninterceptedOrReturn<Any?> { results.perform(data, it) }
                if (data.items.isEmpty()) showNoResult((binding as FragmentSearchComic).homeSearchComicTips, SwitchRunnable(this@SearchComicFragment, 20))
            }
        }
    }
}

/** The novel search screen: the novels whose name or author holds the words typed. */
class SearchNovelFragment : Fragment(), StateCollector {
    var mBinding: ViewBinding? = null
    val binding get() = mBinding
    val viewModel by lazy { SearchViewModel() }
    val novelAdapter = ComicAdapter(this, R.id.appNovelInfoFragment)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = searchView(inflater, container, R.layout.home_fragment_search_novel) { viewModel.handleIntent(SearchNovel(it)) }
        mBinding = FragmentSearchNovel(view, view.requireViewById(R.id.home_search_novel_tips))
        view.requireViewById<RecyclerView>(R.id.home_search_novel_list).adapter = novelAdapter
        viewModel.output(getViewLifecycleOwner(), Lifecycle.State.STARTED, this)
        return view
    }

    /** Shows the novels a [SearchNovel] came back with; with none, the no-result tip. */
    override fun onStateChanged(value: Any?, handler: ResumeHandle): Any? {
        val novels = (value as SearchNovel).result?.list ?: return Unit
        novelAdapter.Ilil(PagingData(novels), handler)
        val tips = (binding as FragmentSearchNovel).homeSearchNovelTips
        if (novels.isEmpty()) showNoResult(tips, SwitchRunnable(this, 21)) else tips.visibility = View.GONE
        return Unit
    }
}
