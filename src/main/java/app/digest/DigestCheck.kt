package app.digest

import app.context.AppContext

/** Holds when the app bundles the converter's data (`assets/opencc_data`). */
object DigestCheck : () -> Boolean {
    override fun invoke(): Boolean = !AppContext.application.assets.list("opencc_data").isNullOrEmpty()
}
