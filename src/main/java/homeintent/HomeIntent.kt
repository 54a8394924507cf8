package homeintent

import com.mivatia.module_home.model.resp.search.SearchNovelResp
import viewstate.StateIntent
import viewstate.ViewState

/** The home screens' intents. */
sealed class HomeIntent(viewState: ViewState) : StateIntent(viewState)

class LoadTopic(viewState: ViewState) : HomeIntent(viewState)

data class LoadTopicMap(val viewState: ViewState, val result: Map<*, *>? = null) : HomeIntent(viewState)

data class SearchNovel(val viewState: ViewState, val result: SearchNovelResp? = null) : HomeIntent(viewState)
