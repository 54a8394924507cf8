package params

import app.config.AppSettings

object RequestParams {
    /** The headers every account request carries: the app's, with its token once signed in. */
    fun common(): Map<String, String> = AppSettings.headers
}
