package com.mivatia.pastemanga

import android.app.Application
import app.context.AppContext
import com.tencent.mmkv.MMKV

/** The app's Application, created by Android before any screen. */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        MMKV.initialize(this)
    }
}
