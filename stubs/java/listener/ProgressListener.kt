// Stand-in for SmartRefreshLayout's OnRefreshListener (not served here): told when a refresh starts.
package listener

import refresh.RefreshTrigger

interface ProgressListener {
    fun onClick(it: RefreshTrigger)
}
