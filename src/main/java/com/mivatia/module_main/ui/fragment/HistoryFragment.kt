/*
 * Shows the reading history as two paged lists under tabs, comics in the first and novels in the
 * second. onCreateView builds the binding and gives each list its own HistoryAdapter. It then
 * opens the view model's paging flows on the app database's chapter table and hands the view
 * model's states to HistoryStateReducer while the view is started. After that it runs
 * HistoryFragmentInvoker kinds 0 and 1. The tab listener only switches which list is visible;
 * reselecting a tab and every resume run further invoker kinds.
 */
package com.mivatia.module_main.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TabbedListBinding
import app.manga.entity.ChapterEntity
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.google.android.material.tabs.TabLayout
import com.mivatia.mangax.database.MangaXDatabase
import com.mivatia.module_main.ui.viewmodel.HistoryViewModel
import com.mivatia.pastemanga.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The reading history: the comics read in the first tab, the novels in the second, each with its chapter. */
class HistoryFragment : Fragment() {
    lateinit var binding: TabbedListBinding
    val viewModel: Lazy<HistoryViewModel> = viewModel()
    /**
     * The comic list's adapter is firstPager and the novel list's is secondPager; both stay null
     * until onCreateView runs.
     */
    var firstPager: PagingDataAdapter<Any, *>? = null
    var secondPager: PagingDataAdapter<Any, *>? = null
    var overlay: IndeterminateDrawable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.main_fragment_history, container, false) as ConstraintLayout
        // The binding puts the comic list first and the novel list second, and the tab listener's
        // positions rely on that order.
        binding = TabbedListBinding(root, root.requireViewById(R.id.history_comic_list), root.requireViewById(R.id.history_stub),
            root.requireViewById(R.id.history_novel_list), root.requireViewById(R.id.history_refresh),
            root.requireViewById(R.id.history_tabs), root.requireViewById(R.id.history_toolbar))
        root.setOnClickListener(EmptyClickListener())
        firstPager = HistoryAdapter().also { binding.firstList.adapter = it }
        secondPager = HistoryAdapter().also { binding.secondList.adapter = it }
        overlay = IndeterminateDrawable(requireContext()).also { binding.refreshLayout.foreground = it }
        binding.toolbar.setNavigationOnClickListener(HistoryFragmentListener(this, 0))
        binding.refreshLayout.setOnRefreshListener { HistoryFragmentListener(this, 1).onRefresh(binding.refreshLayout) }
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.bookshelf_comic)))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.bookshelf_novel)))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 shows the comics and hides the novels, and any other position does
                // the reverse, so exactly one list is visible.
                binding.firstList.visibility = if (tab.position == 0) View.VISIBLE else View.GONE
                binding.secondList.visibility = if (tab.position == 0) View.GONE else View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Reselecting a tab runs kind 4 minus its position: the comic tab (0) gives kind 4 and
            // the novel tab (1) gives kind 3.
            override fun onTabReselected(tab: TabLayout.Tab) = HistoryFragmentInvoker(this@HistoryFragment, 4 - tab.position)()
        })
        // open must run first, because the view model's pagingFlow and otherFlow stay null until
        // it does.
        viewModel.value.open(MangaXDatabase.getInstance(requireContext()).chapterDao())
        viewModel.value.output(viewLifecycleOwner, Lifecycle.State.STARTED, HistoryStateReducer(this))
        HistoryFragmentInvoker(this, 0)()
        HistoryFragmentInvoker(this, 1)()
        return root
    }

    /** Coming back to the history (from a reader) reads it again. */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, which comes after onCreateView's kinds 0
        // and 1.
        HistoryFragmentInvoker(this, 2)()
    }
}

/** The books read, one line each: the book's name and the chapter last read. */
class HistoryAdapter : PagingDataAdapter<Any, HistoryAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(32, 24, 32, 24); textSize = 16f })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every row the history source returns is treated as a chapter record.
        val chapter = getItem(position) as ChapterEntity
        // One line per book, for example "Some Book · Chapter 3".
        holder.text.text = "${chapter.bookName} · ${chapter.chapterName}"
    }
}
