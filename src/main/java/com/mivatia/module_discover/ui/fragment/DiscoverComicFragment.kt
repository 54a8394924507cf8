/*
 * Shows the discover comic list as paged data, plus a filter dialog built from the server's
 * orderings and tags. The view model loads the tag lists and the list pages; this fragment
 * collects its pagingFlow into ComicAdapter and reacts to GetComicTag states. A filter button
 * writes sortOrder or tagFilter on the view model and calls reload, which restarts the paging
 * collection. ComicAdapter renders each ComicItem as one text line and navigates to the detail
 * screen it was given.
 */
package com.mivatia.module_discover.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.viewmodel.GetComicHome
import app.base.viewmodel.GetComicTag
import app.parse.holder.DiscoverService
import app.parse.holder.DiscoverRepository
import app.viewmodel3.DiscoverViewModel
import com.mivatia.base.ui.viewmodel.mvi.StateCollector
import com.mivatia.module_discover.model.resp.comic_home.ComicItem
import com.mivatia.pastemanga.R
import comic.api.ApiClient
import coroutinestate.ResumeHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The discover screen's comic tab: comics of the chosen ordering and tag, 30 a page, and a filter
 * dialog of the orderings and tags the server offers.
 */
class DiscoverComicFragment : Fragment(), StateCollector {
    /**
     * Built on first use from a fresh service and repository.
     */
    val viewModel by lazy { DiscoverViewModel(DiscoverRepository(ApiClient.create(DiscoverService::class.java))) }
    val comicAdapter = ComicAdapter(this, R.id.appComicInfoFragment)
    /**
     * The last filter dialog shown; each showFilter call replaces it.
     */
    var filterDialog: Dialog? = null
    /**
     * The running collection of pagingFlow. reload cancels it before starting another, so only one
     * collector feeds the adapter.
     */
    private var pages: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.discover_fragment_comic, container, false)
        view.requireViewById<RecyclerView>(R.id.discover_comic_list).adapter = comicAdapter
        view.requireViewById<View>(R.id.discover_filter).setOnClickListener {
            // If the tags have not arrived yet, they are requested with showDialog set, and
            // onStateChanged opens the dialog when they come.
            if (viewModel.comicTagResp != null) showFilter() else viewModel.handleIntent(GetComicTag(showDialog = true))
        }
        viewModel.output(getViewLifecycleOwner(), Lifecycle.State.STARTED, this)
        // Preloads the tags without a dialog so that a later tap can open it at once.
        viewModel.handleIntent(GetComicTag())
        reload()
        return view
    }

    /** Asks for the list again from its first page, with the ordering and tag chosen now. */
    fun reload() {
        viewModel.handleIntent(GetComicHome(null))
        pages?.cancel()
        @Suppress("UNCHECKED_CAST")
        val flow = viewModel.pagingFlow as Flow<PagingData<Any>>
        pages = lifecycleScope.launch {
            // Each PagingData goes to comicAdapter.Ilil with this coroutine's continuation. The
            // collector waits until that call returns or resumes it before taking the next one.
            flow.collect { data -> suspendCoroutineUninterceptedOrReturn<Any?> { comicAdapter.Ilil(data, it) } }
        }
    }

    override fun onStateChanged(value: Any?, handler: ResumeHandle): Any? {
        // Only a tag result that asked for the dialog and holds tags opens it; every other state
        // is ignored.
        if (value is GetComicTag && value.showDialog && value.comicTagResp != null) showFilter()
        return Unit
    }

    /** The filter dialog: a button a ordering (mode 0) and a tag (mode 1), each reloading the list, and close (mode 2). */
    fun showFilter() {
        val tags = viewModel.comicTagResp ?: return
        val dialog = Dialog(requireContext())
        val column = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        fun add(text: String, mode: Int, choose: () -> Unit) = column.addView(Button(requireContext()).apply {
            this.text = text
            setOnClickListener {
                choose()
                // The choice is applied and the list reloaded before the click is passed to
                // DismissListener with the button's mode.
                DismissListener(dialog, mode).onClick(it)
            }
        })
        tags.mOrdering.forEach { ordering -> add(ordering.mName, 0) { viewModel.sortOrder = ordering.mPathWord; reload() } }
        tags.mTop.forEach { top -> add(top.mName, 1) { viewModel.tagFilter = top.mPathWord; reload() } }
        add(getString(R.string.discover_close), 2) {}
        dialog.setContentView(column)
        dialog.show()
        filterDialog = dialog
    }
}

/** A list of comics or novels, one line each (name and authors); a click opens its [detail] screen. */
class ComicAdapter(private val fragment: Fragment, private val detail: Int) : PagingDataAdapter<Any, ComicAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(32, 24, 32, 24); textSize = 16f })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val comic = getItem(position) as ComicItem
        // Example: the name "Tides" with authors A and B reads "Tides  A / B". With no authors,
        // the two-space prefix still follows the name.
        holder.text.text = comic.mName + comic.mAuthor.orEmpty().joinToString(" / ", "  ") { it.mName }
        holder.text.setOnClickListener {
            // The arguments use the keys "name" and "pathword", the same ones
            // HomeFragment.navigate passes.
            fragment.findNavController().navigate(detail,
                Bundle().apply { putString("name", comic.mName); putString("pathword", comic.mPathWord) })
        }
    }
}
