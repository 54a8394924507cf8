/*
 * Holds one setting row's id, optional resource, content text and optional title.
 */
package app.settings.model

data class SettingContentEntity(
    val mID: Int,
    val mResource: Int?,
    val mContent: String,
    val mTitle: String? = null
)
