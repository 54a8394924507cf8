// Stand-in for Compose's rememberSaveable under the name the app's code uses: remembers the value;
// the host keeps no saved state across process death.
package saveable

import androidx.compose.runtime.remember

object SaveableState {
    @JvmStatic
    fun rememberState(inputs: Array<Any?>, saver: Any?, init: Function0<*>, composer: Any?, changed: Int, default: Int): Any? =
        remember { init.invoke() }
}
