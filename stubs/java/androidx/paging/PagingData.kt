// Stand-in for AndroidX paging's PagingData and PagingDataAdapter (AARs not served here): a page of
// items, and an adapter that shows the items it is handed.
package androidx.paging

import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation

class PagingData<T>(val items: List<T>)

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    protected var items: List<T> = emptyList()

    override fun getItemCount() = items.size

    /** Takes the data at once, so the caller never suspends. */
    fun Ilil(data: PagingData<T>, handler: Continuation<Any?>): Any? {
        items = data.items
        notifyDataSetChanged()
        return Unit
    }
}
