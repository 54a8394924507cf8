/*
 * Holds the update screen's root and its list of download addresses. inflate builds it from the
 * main_update layout without a parent.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mivatia.pastemanga.R

/** The update offer: the list of its download addresses. */
class MainUpdateBinding(private val rootView: View, val updateList: RecyclerView) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): MainUpdateBinding {
            val root = inflater.inflate(R.layout.main_update, null, false)
            // The !! throws if the layout has no view with the updateList id.
            return MainUpdateBinding(root, root.findViewById<RecyclerView>(R.id.updateList)!!)
        }
    }
}
