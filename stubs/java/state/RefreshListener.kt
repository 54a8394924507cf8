// Stand-in for SmartRefreshLayout's OnRefreshListener (not served here), under the name the code imports.
package state

import refresh.RefreshEvent

/** Told when the user pulls the layout to refresh it. */
fun interface RefreshListener {
    fun onRefresh(event: RefreshEvent)
}
