package homeintent

import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import com.mivatia.module_home.model.resp.search.SearchNovelResp
import viewstate.ViewState

/** The home screens' intents, each made with the state of its request. */
sealed class HomeIntent(viewState: ViewState) : BaseMviIntent() {
    init {
        mViewState = viewState
    }
}

class LoadTopic(viewState: ViewState) : HomeIntent(viewState)

data class LoadTopicMap(val viewState: ViewState, val result: Map<*, *>? = null) : HomeIntent(viewState)

data class SearchNovel(val viewState: ViewState, val result: SearchNovelResp? = null) : HomeIntent(viewState)
