// Stand-in for AndroidX paging's PagingConfig, PagingSource, Pager and cachedIn (AARs not served
// here): a pager loads the first page when its flow is collected, and the next one each time the
// last item loaded is asked for, until a page has no next key.
@file:JvmName("PagingDataKt")

package androidx.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.shareIn

class PagingConfig(@JvmField val pageSize: Int, @JvmField val prefetchDistance: Int = pageSize)

abstract class PagingSource<Key : Any, Value : Any> {
    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Page<Key : Any, Value : Any>(val data: List<Value>, val prevKey: Key?, val nextKey: Key?) :
            LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>
}

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key?,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>
) {
    val flow: Flow<PagingData<Value>> = channelFlow {
        val source = pagingSourceFactory()
        val items = ArrayList<Value>()
        val wanted = Channel<Boolean>(Channel.CONFLATED)
        var key = initialKey
        while (true) {
            val result = source.load(PagingSource.LoadParams(key, config.pageSize))
            if (result is PagingSource.LoadResult.Error) throw result.throwable
            val page = result as PagingSource.LoadResult.Page
            items.addAll(page.data)
            key = page.nextKey
            val loaded = items.size
            val hasMore = key != null
            send(PagingData(items.toList(), { if (hasMore && it >= loaded - 1) wanted.trySend(false) }, { wanted.trySend(true) }))
            // A refresh (true) loads again from the first page.
            if (wanted.receive()) {
                items.clear()
                key = initialKey
            }
        }
    }
}

/** Shares the pages with every collector in [scope], the last one replayed. */
fun <T : Any> Flow<PagingData<T>>.cachedIn(scope: CoroutineScope): Flow<PagingData<T>> =
    shareIn(scope, SharingStarted.Lazily, 1)
