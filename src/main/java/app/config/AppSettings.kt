/*
 * Keeps process-wide settings in a singleton: plain mutable fields and two lazily created header
 * maps. Each update method first writes its value to the key-value store under its own key, then
 * copies it into memory. The two token updates also set an Authorization header of the form "Token
 * <value>".
 */
package app.config

import com.mivatia.base.tools.extensions.KeyValueStore

object AppSettings {
    var token = ""
    var copyToken = ""
    var hotToken = ""
    var copySite: String? = null
    var translationEnabled = true
    var timeoutMillis = 1500
    var debugMode = false

    val defaultHeaders by lazy {
        mutableMapOf<String, String>()
    }
    @JvmStatic
    val headers by lazy {
        mutableMapOf<String, String>()
    }

    @JvmStatic
    fun isAutoDarkMode(): Boolean {
        // Returns false when the store has no A-DM entry.
        return KeyValueStore.getKvStore().getBoolean("A-DM", false)
    }

    fun updateToken(token: String) {
        KeyValueStore.getKvStore().putString("A-COPY-TOKEN", token)
        AppSettings.copyToken = token
        // The copy token goes into headers. For example, token abc gives Authorization = "Token
        // abc".
        headers["Authorization"] = "Token $token"
    }

    fun updateHotToken(token: String) {
        KeyValueStore.getKvStore().putString("A-HOT-TOKEN", token)
        // The hot token goes into defaultHeaders instead, so the two tokens live in separate maps.
        defaultHeaders["Authorization"] = "Token $token"
        AppSettings.hotToken = token
    }

    fun updateCopySite(site: String) {
        KeyValueStore.getKvStore().putString("A-COPY-SITE", site)
        AppSettings.copySite = site
    }

    fun setCopyName(name: String) {
        KeyValueStore.getKvStore().putString("A-COPY-NAME", name)
        token = name
    }
}
