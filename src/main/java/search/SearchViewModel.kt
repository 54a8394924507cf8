package search

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.config.AppSettings
import app.image.ProviderFactory
import app.parse.holder.DiscoverService
import app.parse.holder.DiscoverRepository
import com.mivatia.base.ui.viewmodel.mvi.MviViewModel
import com.mivatia.module_book.ui.viewmodel.ViewStateDispatcher
import comic.api.ApiClient
import homeintent.HomeIntent
import homeintent.SearchNovel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** The search screens' view model: comics page by page, novels as one page of results. */
class SearchViewModel(
    val repository: DiscoverRepository = DiscoverRepository(ApiClient.create(DiscoverService::class.java))
) : MviViewModel<HomeIntent>() {

    /** The pages of comics that hold [query] in their name or an author's. */
    @Suppress("UNCHECKED_CAST")
    fun searchComic(query: String): Flow<PagingData<Any>> =
        Pager(PagingConfig(30, 30), null, ProviderFactory(this, 5, query) as () -> PagingSource<Int, Any>).flow
            .flowOn(Dispatchers.IO).cachedIn(viewModelScope)

    /** A [SearchNovel] comes back with the first 30 novels that hold its query in their name or an author's. */
    override fun handleIntent(action: HomeIntent) {
        if (action is SearchNovel) {
            val flow = repository.service.searchNovel(action.query, 0, 30, AppSettings.headers).flowOn(Dispatchers.IO)
            launchFlow(action, flow, ViewStateDispatcher(action, 25))
        }
    }
}
