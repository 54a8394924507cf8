package com.mivatia.module_anime.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import app.binding.screen.MangaListBinding
import app.config.AppSettings
import androidx.viewbinding.ViewBinding
import com.mivatia.module_anime.api.AnimeService
import com.mivatia.pastemanga.R
import comic.api.ApiClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The anime list: every anime, or those found by the search typed in the search field, 30 a page. */
class AnimeFragment : Fragment() {
    var binding: ViewBinding? = null
    var pagingAdapter: AnimeAdapter? = null
    var query = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.anime_fragment_list, container, false) as FrameLayout
        val listBinding = MangaListBinding(view, view.requireViewById(R.id.anime_stub), view.requireViewById(R.id.anime_list),
            view.requireViewById(R.id.anime_refresh), view.requireViewById(R.id.anime_search), view.requireViewById(R.id.anime_toolbar))
        binding = listBinding
        val adapter = AnimeAdapter()
        pagingAdapter = adapter
        listBinding.recyclerView.adapter = adapter
        listBinding.searchView.editText.setOnEditorActionListener(SearchEditorActionListener(this))
        listBinding.refreshLayout.setOnRefreshListener { RefreshAction(this, 1).invoke() }
        val service = ApiClient.create(AnimeService::class.java)
        val pages = Pager(PagingConfig(30), 0) { AnimeSource(this, service) }.flow
        viewLifecycleOwner.lifecycleScope.launch {
            pages.collect { data ->
                listBinding.refreshLayout.finishRefresh()
                suspendCoroutineUninterceptedOrReturn<Any?> { adapter.Ilil(data, it) }
            }
        }
        return view
    }

    /** Shows the anime whose names hold [text], from the first page. */
    fun searchAnime(text: String) {
        query = text
        RefreshAction(this, 0).invoke()
    }
}

/** The pages of the anime list, or of the search for the fragment's query when it has one. */
class AnimeSource(private val fragment: AnimeFragment, private val service: AnimeService) : PagingSource<Int, Map<String, Any?>>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Map<String, Any?>> {
        val offset = params.key ?: 0
        val query = fragment.query
        val flow = if (query.isEmpty()) service.fetchAnimeList(offset, params.loadSize, AppSettings.headers)
        else service.searchAnime(query, offset, params.loadSize, AppSettings.headers)
        val page = flow.first().mResults
        val next = offset + page.mList.size
        return LoadResult.Page(page.mList, null, if (page.mList.isNotEmpty() && next < page.mTotal) next else null)
    }
}

/** The anime, one line each (the name). */
class AnimeAdapter : PagingDataAdapter<Map<String, Any?>, AnimeAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(32, 24, 32, 24); textSize = 16f })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = getItem(position)?.get("name")?.toString()
    }
}
