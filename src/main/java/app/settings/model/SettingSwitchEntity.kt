/*
 * Holds a switch setting's id, optional resource, content text and enabled flag.
 */
package app.settings.model

data class SettingSwitchEntity(
    val mID: Int,
    val mResource: Int? = null,
    val mContent: String,
    val mEnable: Boolean
)
