package homeintent

import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import com.mivatia.module_home.model.resp.search.SearchNovelResp

/** The home screens' intents. */
sealed class HomeIntent : BaseMviIntent()

class LoadTopic : HomeIntent()

data class LoadTopicMap(val result: Map<*, *>? = null) : HomeIntent()

/** A search for the novels that hold [query]; it comes back with the [result]. */
data class SearchNovel(val query: String, val result: SearchNovelResp? = null) : HomeIntent()
