package com.mivatia.pastemanga

import android.app.Application

/** The app's Application, created by Android before any screen. */
class MainApplication : Application()
