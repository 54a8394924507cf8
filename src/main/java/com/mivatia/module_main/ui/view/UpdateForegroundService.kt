/*
 * A started service that downloads an update APK from the address in its intent, running
 * ApkDownloadCoroutine on the IO dispatcher within its own lifecycle scope. It drives a
 * LifecycleRegistry by hand: created in onCreate, started with each accepted command and destroyed
 * in onDestroy. Because of that, the download's scope is cancelled once the service is destroyed.
 */
package com.mivatia.module_main.ui.view

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import update.notice.ApkDownloadCoroutine
import update.notice.DownloadTask

/** Downloads the update whose address the starting intent carries under [EXTRA_URL]. */
class UpdateForegroundService : Service(), LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = registry

    override fun onCreate() {
        super.onCreate()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // With no intent or no url, nothing starts, and START_NOT_STICKY keeps the system from
        // restarting the service with a null intent.
        val url = intent?.getStringExtra(EXTRA_URL) ?: return START_NOT_STICKY
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        lifecycleScope.launch(Dispatchers.IO) {
            ApkDownloadCoroutine(url, DownloadTask(), this@UpdateForegroundService).run()
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val EXTRA_URL = "url"
    }
}
