/*
 * Holds a settings title row's id, optional resource and title text.
 */
package app.settings.model

data class SettingTitleEntity(
    val mID: Int,
    val mResource: Int? = null,
    val mTitle: String
)
