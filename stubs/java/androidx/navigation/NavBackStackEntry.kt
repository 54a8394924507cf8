// Stand-in for AndroidX navigation's back stack entry and destination (an AAR not served).
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle

open class NavDestination(val id: Int)

interface NavViewModelStoreProvider

class NavBackStackEntry(
    val context: Context?,
    val destination: NavDestination,
    val arguments: Bundle?,
    val hostLifecycleState: Lifecycle.State,
    val viewModelStoreProvider: NavViewModelStoreProvider?,
    val id: String,
    val savedState: Bundle?,
)
