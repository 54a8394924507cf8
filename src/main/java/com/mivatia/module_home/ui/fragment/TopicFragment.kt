package com.mivatia.module_home.ui.fragment

import androidx.fragment.app.Fragment
import com.mivatia.base.tools.extensions.ToastUtils
import homeintent.HomeIntent

/** A topic's page: what it last loaded. */
class TopicFragment : Fragment() {
    var shown: Any? = null
}

/** Shows a topic's load error. */
class TopicErrorAction(private val fragment: TopicFragment) : (String?) -> Unit {
    override fun invoke(message: String?) = ToastUtils.toast(6, message ?: "")
}

/** Keeps a topic's loaded result on its page. */
class TopicResultAction(private val fragment: TopicFragment, private val intent: HomeIntent) : (Any?) -> Unit {
    constructor(intent: HomeIntent, fragment: TopicFragment) : this(fragment, intent)

    override fun invoke(result: Any?) {
        fragment.shown = result
    }
}
