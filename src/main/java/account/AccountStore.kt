package account

import app.config.AppSettings

/** Where the anime sign-in's token is kept: the hot token, which playing checks and sends. */
object AccountStore {
    @JvmStatic
    fun saveToken(token: String) = AppSettings.updateHotToken(token)
}
