package app.setup

import app.config.AppSettings
import com.mivatia.base.tools.extensions.KeyValueStore
import kotlinx.coroutines.CoroutineScope

/** Sets the converter going as the settings say: translation (`A-CC`) on or off. */
class ConverterSetupTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppSettings.translationEnabled = KeyValueStore.getKvStore().getBoolean("A-CC", AppSettings.translationEnabled)
    }
}
