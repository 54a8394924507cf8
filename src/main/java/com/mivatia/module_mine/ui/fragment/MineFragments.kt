package com.mivatia.module_mine.ui.fragment

import androidx.fragment.app.Fragment
import com.mivatia.base.tools.extensions.ToastUtils
import mineintent.MineIntent
import viewstate.ViewState
import viewstate.ViewStateError
import viewstate.ViewStateResult

/** The account's avatar screen: what it last loaded. */
class MineIconFragment : Fragment() {
    var shown: Any? = null
}

/** The register screen: what it last loaded. */
class MineRegFragment : Fragment() {
    var shown: Any? = null
}

/** Shows an avatar request's error. */
class IconErrorAction(private val fragment: MineIconFragment, private val kind: Int) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) = ToastUtils.toast(6, (state as? ViewStateError)?.msg ?: "")
}

/** Keeps an avatar request's result. */
class IconResultAction(private val fragment: MineIconFragment, private val intent: MineIntent) : (ViewState) -> Unit {
    constructor(intent: MineIntent, fragment: MineIconFragment) : this(fragment, intent)

    override fun invoke(state: ViewState) {
        fragment.shown = (state as? ViewStateResult)?.result
    }
}

/** Shows a register request's error. */
class RegErrorAction(private val fragment: MineRegFragment, private val kind: Int) : (String?) -> Unit {
    override fun invoke(message: String?) = ToastUtils.toast(6, message ?: "")
}

/** Keeps a register request's result. */
class RegResultAction(private val fragment: MineRegFragment, private val intent: MineIntent) : (Any?) -> Unit {
    constructor(intent: MineIntent, fragment: MineRegFragment) : this(fragment, intent)

    override fun invoke(result: Any?) {
        fragment.shown = result
    }
}
