// Stand-in for AndroidX ViewPager2 (an AAR not served here): shows the page of its adapter at its
// current item.
package androidx.viewpager2.widget

import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ViewPager2(context: Context) : FrameLayout(context) {
    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            show()
        }

    var currentItem = 0
        set(value) {
            field = value
            show()
        }

    @Suppress("UNCHECKED_CAST")
    private fun show() {
        removeAllViews()
        val pages = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return
        if (currentItem >= pages.itemCount) return
        val holder = pages.onCreateViewHolder(this, pages.getItemViewType(currentItem))
        pages.onBindViewHolder(holder, currentItem)
        addView(holder.itemView)
    }
}
