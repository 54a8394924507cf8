package com.mivatia.base.ui.viewmodel.mvi

import viewstate.ViewState
import viewstate.ViewStateLoading

/** An intent a screen sends its view model; it comes back carrying the state of its request. */
abstract class BaseMviIntent {
    var mViewState: ViewState = ViewStateLoading()

    fun withState(action: (ViewState) -> Unit) = action(mViewState)
}
