package com.mivatia.module_anime.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import animeintents.SearchResult as SearchIntent
import animevm.AnimeViewModel
import app.binding.screen.MangaListBinding
import app.config.AppSettings
import androidx.viewbinding.ViewBinding
import com.mivatia.base.tools.extensions.ExceptionLogger
import com.mivatia.base.ui.viewmodel.mvi.StateCollector
import com.mivatia.module_anime.api.AnimeService
import com.mivatia.module_anime.model.resp.discover.DiscoverPageResult
import com.mivatia.module_anime.model.resp.search.SearchResult
import com.mivatia.pastemanga.R
import comic.api.ApiClient
import coroutinestate.ResumeHandle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The anime list: every anime, 30 a page, or those found by the search typed in the search field,
 * which the view model sends and reduces ([SearchIntent], CallbackHolder kind 12).
 */
class AnimeFragment : Fragment(), StateCollector {
    var binding: ViewBinding? = null
    var pagingAdapter: AnimeAdapter? = null
    var query = ""
    val viewModel = AnimeViewModel()

    /** What the last search found; the list shows it while the query is not empty. */
    var searched: List<Any>? = null

    /** The toolbar's subtitle: how many anime the list, or the search, holds. */
    var total: Any? by SubtitleDelegate("0", 0, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.anime_fragment_list, container, false) as FrameLayout
        val listBinding = MangaListBinding(view, view.requireViewById(R.id.anime_stub), view.requireViewById(R.id.anime_list),
            view.requireViewById(R.id.anime_refresh), view.requireViewById(R.id.anime_search), view.requireViewById(R.id.anime_toolbar))
        binding = listBinding
        val adapter = AnimeAdapter(this)
        pagingAdapter = adapter
        listBinding.recyclerView.adapter = adapter
        listBinding.searchView.editText.setOnEditorActionListener(SearchEditorActionListener(this))
        listBinding.refreshLayout.setOnRefreshListener {
            if (query.isEmpty()) {
                searched = null
                RefreshAction(this, 1).invoke()
            } else {
                viewModel.handleIntent(SearchIntent(query))
            }
            viewLifecycleOwner.lifecycleScope.launch(block = refreshDelayLambda(listBinding))
        }
        val service = ApiClient.create(AnimeService::class.java)
        val pages = Pager(PagingConfig(30), 0) { AnimeSource(this, service) }.flow
        viewLifecycleOwner.lifecycleScope.launch {
            pages.collect { data -> suspendCoroutineUninterceptedOrReturn<Any?> { adapter.Ilil(data, it) } }
        }
        viewModel.output(viewLifecycleOwner, Lifecycle.State.STARTED, this)
        return view
    }

    /** A search's result: the list shows what it found, and the toolbar how many. */
    override fun onStateChanged(value: Any?, handler: ResumeHandle): Any? {
        val found = (value as SearchIntent).searchResp ?: return Unit
        searched = found.mList
        total = found.mTotal.toString()
        RefreshAction(this, 1).invoke()
        return Unit
    }

    /** Shows the anime whose names hold [text], from the first page. */
    fun searchAnime(text: String) {
        query = text
        RefreshAction(this, 0).invoke()
    }

    /** Opens the anime's detail screen. */
    fun openAnimeDetail(pathWord: String, name: String) {
        findNavController().navigate(R.id.animeInfoFragment, bundleOf("pathword" to pathWord, "name" to name), ExceptionLogger.navOptions())
    }
}

/** The pages of the anime list, or what the fragment's last search found while it has one. */
class AnimeSource(private val fragment: AnimeFragment, private val service: AnimeService) : PagingSource<Int, Any>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        fragment.searched?.let { return LoadResult.Page(it, null, null) }
        val offset = params.key ?: 0
        val (list, total) = service.fetchAnimeList(offset, params.loadSize, AppSettings.headers).first().mResults.let { it.mList to it.mTotal }
        fragment.total = total.toString()
        val next = offset + list.size
        return LoadResult.Page(list, null, if (list.isNotEmpty() && next < total) next else null)
    }
}

/** The anime, one line each (the name); a click opens its detail. */
class AnimeAdapter(private val fragment: AnimeFragment) : PagingDataAdapter<Any, AnimeAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(32, 24, 32, 24); textSize = 16f })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = if (item is SearchResult) item.mName else (item as DiscoverPageResult).mName
        holder.text.setOnClickListener { AnimeClickHandler(fragment, if (item is SearchResult) 1 else 0).invoke(item) }
    }
}
