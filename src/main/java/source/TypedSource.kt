package source

import androidx.paging.PagingSource
import app.base.viewmodel.GetComicHome
import com.mivatia.module_book.ui.viewmodel.IntentLoader
import com.mivatia.module_discover.model.resp.DiscoverComicHomeResp

/**
 * A paging source whose pages [loader] loads, keyed by offset; [type] is the list's kind (4 the
 * discover list, whose pages come as [GetComicHome]). The next key is null once the total is reached.
 */
open class TypedSource(private val loader: IntentLoader, val type: Int) : PagingSource<Int, Any>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = try {
        val offset = params.key ?: 0
        val result = loader.load(offset, params.loadSize)
        val page = if (result is GetComicHome) result.comicHomeResp!! else result as DiscoverComicHomeResp
        val next = offset + page.mList.size
        LoadResult.Page(page.mList, if (offset == 0) null else maxOf(0, offset - params.loadSize),
            if (page.mList.isEmpty() || next >= page.mTotal) null else next)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
