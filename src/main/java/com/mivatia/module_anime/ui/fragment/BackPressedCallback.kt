package com.mivatia.module_anime.ui.fragment

import backpress.BackPressEvent
import com.mivatia.base.tools.extensions.BackPressHandler
import com.mivatia.base.tools.extensions.ToastUtils
import com.mivatia.pastemanga.R

/** The anime list as a top screen: a second back press leaves the app. */
class BackPressedCallback(private val fragment: AnimeFragment) : BackPressHandler {
    override fun exitApp() = fragment.requireActivity().finish()

    override fun showExitMessage(item: BackPressEvent) = ToastUtils.toast(6, fragment.getString(R.string.base_exit_app))
}
