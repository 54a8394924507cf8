// Stand-in for SmartRefreshLayout's RefreshLayout interface (not served here): the layout that refreshes.
package refresh

interface RefreshTrigger
