package search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.config.AppSettings
import app.parse.holder.MultiAnimatorListener
import app.parse.holder.ReaderHolder
import com.mivatia.module_book.ui.viewmodel.IntentLoader
import com.mivatia.module_home.model.resp.search.SearchNovelResp
import com.mivatia.module_home.model.source.SearchSource
import comic.api.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The search screens' view model: comics page by page, novels as one page of results. */
class SearchViewModel(
    val repository: ReaderHolder = ReaderHolder(ApiClient.create(MultiAnimatorListener::class.java))
) : ViewModel() {

    /** The pages of comics that hold [query] in their name or an author's. */
    fun searchComic(query: String): Flow<PagingData<Any>> =
        Pager(PagingConfig(30, 30), null) { SearchSource(IntentLoader(this, query, null, 2)) }.flow
            .flowOn(Dispatchers.IO).cachedIn(viewModelScope)

    /** The first 30 novels that hold [query] in their name or an author's. */
    fun searchNovel(query: String): Flow<SearchNovelResp> =
        repository.reader.searchNovel(query, 0, 30, AppSettings.headers).map { it.mResults }.flowOn(Dispatchers.IO)
}
