// Stand-in for AndroidX paging's PagingData and PagingDataAdapter (AARs not served here): the items
// loaded so far, and an adapter that shows them and, when its last item is asked for, has the next
// page loaded.
package androidx.paging

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation

class PagingData<T>(val items: List<T>, internal val onAccess: (Int) -> Unit = {}, internal val onRefresh: () -> Unit = {})

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    private var data = PagingData<T>(emptyList())
    protected val items: List<T> get() = data.items

    override fun getItemCount() = data.items.size

    /** The item at [position]; asking for the last one loads the next page, as scrolling to it does. */
    fun getItem(position: Int): T? {
        data.onAccess(position)
        return data.items.getOrNull(position)
    }

    /** Has the pager load its data again from the first page (`refresh()`). */
    fun I丨L() = data.onRefresh()

    fun refresh() = I丨L()

    suspend fun submitData(data: PagingData<T>) {
        this.data = data
        notifyDataSetChanged()
    }

    /** Takes the data at once, so the caller never suspends. */
    fun Ilil(data: PagingData<T>, handler: Continuation<Any?>): Any? {
        this.data = data
        notifyDataSetChanged()
        return Unit
    }
}
