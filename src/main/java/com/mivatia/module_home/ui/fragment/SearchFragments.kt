package com.mivatia.module_home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding2.FragmentSearchComic
import app.binding2.FragmentSearchNovel
import com.mivatia.module_discover.ui.fragment.ComicAdapter
import com.mivatia.pastemanga.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import search.SearchViewModel

/** The layout [layout] with its search box: the search button searches for what was typed. */
private fun searchView(inflater: LayoutInflater, container: ViewGroup?, layout: Int, search: (String) -> Unit): View =
    inflater.inflate(layout, container, false).apply {
        requireViewById<View>(R.id.home_search_button).setOnClickListener {
            search(requireViewById<EditText>(R.id.home_search_input).text.toString())
        }
    }

/** Shows [items] in [adapter]; with none, [tips] shows the no-result text, else it goes away. */
private suspend fun showResults(adapter: PagingDataAdapter<Any, *>, items: PagingData<Any>, tips: TextView) {
    suspendCoroutineUninterceptedOrReturn<Any?> { adapter.Ilil(items, it) }
    if (items.items.isEmpty()) {
        tips.setText(R.string.home_saerch_null_result)
        tips.visibility = View.VISIBLE
    } else {
        tips.visibility = View.GONE
    }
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

    /** Shows the comics found for [query]. */
    fun search(query: String) {
        pages?.cancel()
        val tips = (binding as FragmentSearchComic).homeSearchComicTips
        pages = lifecycleScope.launch { viewModel.searchComic(query).collect { showResults(comicAdapter!!, it, tips) } }
    }
}

/** The novel search screen: the novels whose name or author holds the words typed. */
class SearchNovelFragment : Fragment() {
    var mBinding: ViewBinding? = null
    val binding get() = mBinding
    val viewModel by lazy { SearchViewModel() }
    val novelAdapter = ComicAdapter(this, R.id.appNovelInfoFragment)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = searchView(inflater, container, R.layout.home_fragment_search_novel, ::search)
        mBinding = FragmentSearchNovel(view, view.requireViewById(R.id.home_search_novel_tips))
        view.requireViewById<RecyclerView>(R.id.home_search_novel_list).adapter = novelAdapter
        return view
    }

    /** Shows the novels found for [query]. */
    fun search(query: String) {
        val tips = (binding as FragmentSearchNovel).homeSearchNovelTips
        lifecycleScope.launch { viewModel.searchNovel(query).collect { showResults(novelAdapter, PagingData(it.list), tips) } }
    }
}
