package com.mivatia.module_main.ui.fragment

import app.binding2.SettingsBinding
import com.mivatia.base.tools.extensions.ExceptionLogger
import com.mivatia.base.tools.extensions.KeyValueStore
import com.mivatia.pastemanga.R
import kotlinx.coroutines.CoroutineScope

/** The settings screen's theme choice: the dark radio stores dark mode (`A-DM`), the light one clears it. */
class ThemeChoiceAction(
    private val binding: SettingsBinding,
    private val checkedId: Int,
    private val fragment: SettingsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        KeyValueStore.getKvStore().putBoolean("A-DM", checkedId == binding.darkRadio.id)
        ExceptionLogger.logMessage(6, fragment.getString(R.string.mangax_restart_effect))
    }
}
