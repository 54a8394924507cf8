package com.mivatia.pastemanga.ui.activity

import mainintent.MainIntent

/** Keeps a main query's result on the activity. */
class MainResultAction(private val intent: MainIntent, private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        activity.mainViewModel().results[kind] = result
    }
}

/** Keeps the app config a main intent brought. */
class MainIntentResultAction(private val intent: MainIntent, private val kind: Int) : (Any?) -> Unit {
    var result: Any? = null

    override fun invoke(result: Any?) {
        this.result = result
    }
}
