package com.mivatia.pastemanga.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/** The app's background service, bound by the Application while it runs. */
class MainService : Service() {
    override fun onBind(intent: Intent?): IBinder = Binder()
}
