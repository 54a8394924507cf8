package com.mivatia.pastemanga.ui.activity

import androidx.lifecycle.ViewModel
import mainintent.MainIntent

/** The main activity's state: the intents it was given and the results they brought. */
class MainViewModel : ViewModel() {
    val inputs = ArrayList<MainIntent>()
    val results = HashMap<Int, Any?>()

    fun input(intent: MainIntent) {
        inputs.add(intent)
    }
}
