// Stand-in for SmartRefreshLayout's RefreshLayout interface (not served here), under the other name the
// code imports: the same interface as refresh.RefreshEvent.
package refresh

typealias RefreshTrigger = RefreshEvent
