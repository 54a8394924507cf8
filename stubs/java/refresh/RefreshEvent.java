// Stand-in for SmartRefreshLayout's RefreshLayout interface (not served here), under the name the code
// imports: the layout that is refreshing, as its refresh listener is handed it.
package refresh;

public interface RefreshEvent {
}
