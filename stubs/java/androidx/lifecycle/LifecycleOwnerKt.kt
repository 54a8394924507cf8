// Stand-in for AndroidX lifecycle-runtime-ktx's lifecycleScope (an AAR not served here): a main-thread
// scope that is cancelled when the owner is destroyed.
@file:JvmName("LifecycleOwnerKt")

package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.WeakHashMap

private val scopes = WeakHashMap<LifecycleOwner, CoroutineScope>()

val LifecycleOwner.lifecycleScope: CoroutineScope
    get() = scopes.getOrPut(this) {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope ->
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
            })
        }
    }
