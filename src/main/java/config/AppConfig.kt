package config

import com.mivatia.base.tools.extensions.KeyValueStore

/** Where the app's server is. */
object AppConfig {
    /**
     * The base URL of every API call. The site list sets it to `https://<site>`; at start it is the
     * site stored by [app.config.AppSettings.updateCopySite], or this machine when none is stored.
     */
    @JvmStatic
    var baseUrl = "https://" + KeyValueStore.getKvStore().getString("A-COPY-SITE", "localhost")
}
