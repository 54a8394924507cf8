/*
 * Reacts to lifecycle events with one of three behaviours picked by kind, casting target and
 * argument to the types that branch expects. Kind 0 calls removeProvider on a registry when the
 * owner is destroyed. Kind 1 hands the activity's back-invoked dispatcher to an
 * OnBackPressedDispatcher on create. Any other kind marks a navigation entry's transition complete
 * on resume or destroy.
 */
package app.ui.dispatch

import androidx.activity.Api33Impl
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

class LifecycleEventHandler(
    private val target: Any,
    private val kind: Int,
    private val argument: Any,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val registry = target as ProviderRegistry
                if (event == Lifecycle.Event.ON_DESTROY) {
                    registry.removeProvider(argument as RegisteredProvider)
                }
            }

            1 -> {
                val onBackPressedDispatcher = target as OnBackPressedDispatcher
                val activity = argument as ComponentActivity
                if (event == Lifecycle.Event.ON_CREATE) {
                    val invoker = Api33Impl.getOnBackInvokedDispatcher(activity)
                    onBackPressedDispatcher.setOnBackInvokedDispatcher(invoker)
                }
            }

            else -> {
                val fragmentNavigator = target as FragmentNavigator
                val entry = argument as NavBackStackEntry

                // On resume, completion is marked only while the entry is still in the navigator's
                // back stack.
                if (event == Lifecycle.Event.ON_RESUME
                    && fragmentNavigator.state.backStack.value.contains(entry)
                ) {
                    if (FragmentNavigator.isLoggingEnabled()) {
                        entry.toString()
                        source.toString()
                    }
                    fragmentNavigator.state.markTransitionComplete(entry)
                }

                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (FragmentNavigator.isLoggingEnabled()) {
                        entry.toString()
                        source.toString()
                    }
                    // On destroy the transition is marked complete whether or not the entry is
                    // still in the back stack.
                    fragmentNavigator.state.markTransitionComplete(entry)
                }
            }
        }
    }
}
