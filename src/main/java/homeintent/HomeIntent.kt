package homeintent

import com.mivatia.base.ui.viewmodel.mvi.BaseMviIntent
import com.mivatia.module_home.model.resp.search.SearchNovelResp

/** The home screens' intents. */
abstract class HomeIntent : BaseMviIntent()

/** A topic's page asks for the comics of [pathword]; they come back as a [LoadTopicMap] of this one, an error on this one. */
class LoadTopic(val pathword: String) : LoadTopicMap()

/** A topic's comics, as the server's map of them. */
open class LoadTopicMap(val result: Map<*, *>? = null) : HomeIntent() {
    fun copy(result: Map<*, *>?) = LoadTopicMap(result)
}

/** A search for the novels that hold [query]; it comes back with the [result]. */
data class SearchNovel(val query: String, val result: SearchNovelResp? = null) : HomeIntent()
