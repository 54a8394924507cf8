/*
 * Sets up the process before any screen: it stores the Application in AppContext, initializes
 * MMKV, copies stored settings into AppSettings, then starts OpenCcDataInstaller on
 * applicationScope. MMKV is initialized before the settings are read.
 */
package com.mivatia.pastemanga

import android.app.Application
import app.config.AppSettings
import app.context.AppContext
import app.handler.EmptyServiceConnection
import app.handler.OpenCcDataInstaller
import com.mivatia.base.tools.coroutine.CoroutineErrorHandler
import com.mivatia.base.tools.extensions.KeyValueStore
import com.tencent.mmkv.MMKV
import coroutine.scope.ContextScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app's Application, created by Android before any screen. */
class MainApplication : Application() {
    val serviceConnection = EmptyServiceConnection()
    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the work runs on the IO
     * dispatcher.
     */
    val applicationScope = ContextScope(SupervisorJob() + Dispatchers.IO + CoroutineErrorHandler(null))

    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        MMKV.initialize(this)
        restoreSettings()
        OpenCcDataInstaller(this).install(applicationScope)
    }

    /** Reads back what [AppSettings] and the settings screen saved. */
    private fun restoreSettings() {
        val store = KeyValueStore.getKvStore()
        // With nothing stored under a key, getString gives null, so the setter is skipped and
        // AppSettings keeps its value.
        store.getString("A-COPY-TOKEN", null)?.let(AppSettings::updateToken)
        store.getString("A-HOT-TOKEN", null)?.let(AppSettings::updateHotToken)
        store.getString("A-COPY-NAME", null)?.let(AppSettings::setCopyName)
        // Unlike the lines above, this assigns null when no site is stored.
        AppSettings.copySite = store.getString("A-COPY-SITE", null)
        AppSettings.debugMode = store.getBoolean("A-CO", AppSettings.debugMode)
    }
}
