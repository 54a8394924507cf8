package account

import app.config.AppSettings

/** Where a signed-in user's token is kept. */
object AccountStore {
    @JvmStatic
    fun saveToken(token: String) = AppSettings.updateToken(token)
}
