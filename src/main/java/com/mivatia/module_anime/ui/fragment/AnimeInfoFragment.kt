/*
 * Fills one anime's detail screen from the view model's states. An AnimeInfoIntent sets the title,
 * brief and cover; a ChapterResult fills the episode list and ends the refresh; an error state
 * goes to AnimeInfoCallback kind 3. onCreateView must run before onViewCreated, which casts
 * binding to ChipListBinding. The state output is connected before autoRefresh is called, and a
 * tap on the cover runs the same kind-0 callback as pulling to refresh. AnimeChapterAdapter holds
 * the episodes and hands a clicked one, with its position, to FragmentCallback kind 1.
 */
package com.mivatia.module_anime.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import animeintent.AnimeInfoIntent
import animeintents.ChapterResult
import animevm.AnimeViewModel
import app.binding.screen.ChipListBinding
import app.context.AppContext
import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import com.mivatia.base.ui.viewmodel.mvi.StateCollector
import com.mivatia.module_anime.model.resp.chapter.AnimeChapterResult
import com.mivatia.pastemanga.R
import coroutinestate.ResumeHandle
import imageloader.ImageLoaderProvider
import imagerequest.ImageRequestBuilder
import imagerequest.ImageRequestTargets
import viewstate.ViewStateError

/** An anime's detail screen, opened with its `name` and `pathword`: its cover, brief and episodes. */
class AnimeInfoFragment : Fragment(), StateCollector {
    var binding: ViewBinding? = null
    /**
     * Private, but viewModel() exposes it outside the class.
     */
    private val viewModel = AnimeViewModel()
    val adapter = AnimeChapterAdapter(this)
    /**
     * Throws if the fragment has no arguments (requireArguments) or they lack "pathword" (the !!).
     */
    val pathWord: String get() = requireArguments().getString("pathword")!!
    /**
     * May be null; it is the title shown until the info state replaces it.
     */
    val animeName: String? get() = requireArguments().getString("name")
    /**
     * Null while the fragment is detached; the cover request in onStateChanged dereferences it
     * with !!.
     */
    val mContext: Context? get() = context

    fun viewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.anime_fragment_info, container, false) as ConstraintLayout
        binding = ChipListBinding(v, v.requireViewById(R.id.anime_info_action), v.requireViewById(R.id.anime_info_card),
            v.requireViewById(R.id.anime_info_chips), v.requireViewById(R.id.anime_info_title), v.requireViewById(R.id.anime_info_subtitle),
            v.requireViewById(R.id.anime_info_detail), v.requireViewById(R.id.anime_info_cover), v.requireViewById(R.id.anime_info_header),
            v.requireViewById(R.id.anime_info_list), v.requireViewById(R.id.anime_info_progress), v.requireViewById(R.id.anime_info_count),
            v.requireViewById(R.id.anime_info_price), v.requireViewById(R.id.anime_info_refresh), v.requireViewById(R.id.anime_info_label),
            v.requireViewById(R.id.anime_info_footer), v.requireViewById(R.id.anime_info_extra), v.requireViewById(R.id.anime_info_note))
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val info = binding as ChipListBinding
        info.titleView.text = animeName
        info.listView.adapter = adapter
        info.refreshLayout.setOnRefreshListener(AnimeInfoCallback(this, 0))
        // A tap on the cover runs the same kind-0 callback that the refresh layout uses.
        info.imageView.setOnClickListener { AnimeInfoCallback(this, 0).run(it) }
        info.detailView.setOnClickListener { AnimeInfoCallback(this, 1).run(it) }
        // States reach onStateChanged only while the view's lifecycle is at least STARTED.
        viewModel.output(viewLifecycleOwner, Lifecycle.State.STARTED, this)
        info.refreshLayout.autoRefresh()
    }

    /** Shows the info and the episodes as they come; a failed request says so. */
    override fun onStateChanged(value: Any?, handler: ResumeHandle): Any? {
        // Returns without touching any view while binding is null.
        val info = binding as ChipListBinding? ?: return Unit
        val state = (value as BaseMviIntent).mViewState
        // The error check comes first, so an error state is reported even when it is also an
        // AnimeInfoIntent or a ChapterResult.
        if (state is ViewStateError) {
            AnimeInfoCallback(this, 3).onEvent(0, state.msg.orEmpty())
        } else if (value is AnimeInfoIntent && value.info != null) {
            info.titleView.text = value.info.mCartoon.mName
            info.detailView.text = value.info.mCartoon.mBrief
            // Loads the cover into imageView through the app-wide loader, built with the
            // fragment's context.
            ImageLoaderProvider.get(AppContext.application).enqueue(ImageRequestBuilder(mContext!!).apply {
                data = value.info.mCartoon.mCover
                ImageRequestTargets.into(this, info.imageView)
            }.build())
        } else if (value is ChapterResult && value.chapterResp != null) {
            // Only the chapter result ends the refresh; an info result leaves the spinner running.
            info.refreshLayout.finishRefresh()
            // The items setter notifies the adapter itself.
            adapter.items = value.chapterResp.mList
            AnimeInfoCallback(this, 2).onEvent(0, "")
        }
        return Unit
    }
}

/** An anime's episodes, one line each; a click plays it ([FragmentCallback] kind 1). */
class AnimeChapterAdapter(private val fragment: AnimeInfoFragment) : RecyclerView.Adapter<AnimeChapterAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Every assignment redraws the whole list through notifyDataSetChanged.
     */
    var items: List<AnimeChapterResult> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(TextView(parent.context).apply { setPadding(32, 24, 32, 24); textSize = 16f })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = items[position].mName
        // Uses the position captured at bind time, together with its item.
        holder.text.setOnClickListener { FragmentCallback(fragment, 1).invoke(position, items[position]) }
    }

    override fun getItemCount() = items.size
}
