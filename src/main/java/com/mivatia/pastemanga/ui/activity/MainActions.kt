package com.mivatia.pastemanga.ui.activity

import com.mivatia.base.tools.extensions.SerializerHolder
import com.mivatia.module_main.model.resp.MainHeaderResp
import comic.api.ApiClient
import mainintent.ConfigFallbackIntent
import mainintent.DecodedTextIntent
import mainintent.MainIntent
import mainintent.SiteByKeyIntent
import mainintent.SiteIntent

/** Keeps the site list a main query brought on the activity. */
class MainResultAction(private val intent: MainIntent, private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        activity.mainViewModel().results[kind] = (intent as? SiteIntent)?.site ?: (intent as SiteByKeyIntent).site
    }
}

/** Reads the header config a main intent brought; the API client applies it to every request. */
class MainIntentResultAction(private val intent: MainIntent, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val text = (intent as? DecodedTextIntent)?.text ?: (intent as ConfigFallbackIntent).text ?: return
        ApiClient.headerConfig = SerializerHolder.converter.adapter(MainHeaderResp::class.java).fromJson(text)
    }
}
