/*
 * Shows a topic as a scrolling column: the title from the "name" argument, then one text row per
 * comic. Creating the view registers a ViewStateDispatcher of kind 5 on the view model's output
 * and sends LoadTopic with the "pathword" argument. TopicResultAction passes the list under "list"
 * to show, and TopicErrorAction toasts a failure.
 */
package com.mivatia.module_home.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.mivatia.base.tools.extensions.ToastUtils
import com.mivatia.module_anime.ui.fragment.FragmentCallback
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher
import homeintent.HomeIntent
import homeintent.LoadTopic
import homeintent.LoadTopicMap
import reader.intent.PathwordIntentHandler
import repository.PathwordRepository

/** A topic's page: its name over the comics of its path word, each opening its detail (FragmentCallback kind 6). */
class TopicFragment : Fragment() {
    val viewModel by lazy { PathwordIntentHandler(PathwordRepository()) }
    /**
     * Set in onCreateView before the load starts, so show has a list to fill when the result
     * comes.
     */
    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(requireContext())
        column.orientation = LinearLayout.VERTICAL
        // Size 20 is applied after row sets 16, so the title is larger than the rows.
        column.addView(row(requireArguments().getString("name")).apply { textSize = 20f })
        list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        column.addView(list)
        viewModel.output(getViewLifecycleOwner(), Lifecycle.State.STARTED, ViewStateDispatcher(this, 5))
        // The !! throws if the fragment was opened without a pathword.
        viewModel.handleIntent(LoadTopic(requireArguments().getString("pathword")!!))
        return ScrollView(requireContext()).apply { addView(column) }
    }

    private fun row(text: String?) = TextView(requireContext()).apply {
        this.text = text
        textSize = 16f
        setPadding(32, 24, 32, 24)
    }

    /** Shows the rows of a topic's list of comics. */
    fun show(comics: List<*>) {
        // Each result replaces the rows shown before.
        list.removeAllViews()
        for (comic in comics) {
            // Entries are maps, not typed items: "name" must be a String, and "path_word" is
            // passed on as it is.
            val name = (comic as Map<*, *>)["name"] as String
            list.addView(row(name).apply { setOnClickListener { FragmentCallback(this@TopicFragment, 6)(name, comic["path_word"]) } })
        }
    }
}

/** Shows a topic's load error. */
class TopicErrorAction(private val fragment: TopicFragment) : (String?) -> Unit {
    override fun invoke(message: String?) = ToastUtils.toast(6, message ?: "")
}

/** Shows the comics a topic's list came back with. */
class TopicResultAction(private val fragment: TopicFragment, private val intent: HomeIntent) : (Any?) -> Unit {
    constructor(intent: HomeIntent, fragment: TopicFragment) : this(fragment, intent)

    /**
     * A null result leaves the rows as they are.
     */
    override fun invoke(result: Any?) {
        (intent as LoadTopicMap).result?.let { fragment.show(it["list"] as List<*>) }
    }
}
