/*
 * Lists update download addresses, one TextView row each, inflated from main_update_url. A row's
 * click passes its address to the UrlClickHandler, which starts UpdateForegroundService with it.
 */
package update

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mivatia.pastemanga.R

/** One row a download address; a click hands the address to [handler]. */
class UpdateUrlAdapter(private val urls: List<String>, private val handler: UrlClickHandler?) :
    RecyclerView.Adapter<UpdateUrlAdapter.UrlHolder>() {

    class UrlHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The layout's root must itself be a TextView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        UrlHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_update_url, parent, false) as TextView)

    override fun onBindViewHolder(holder: UrlHolder, position: Int) {
        holder.textView.text = urls[position]
        /**
         * The listener keeps the position from bind time. With a null handler a click does
         * nothing.
         */
        holder.textView.setOnClickListener { handler?.onUrlClick(urls[position]) }
    }

    override fun getItemCount() = urls.size
}
