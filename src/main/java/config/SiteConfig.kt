package config

/** The site the app talks to now, as the site picker names it. */
object SiteConfig {
    /** [AppConfig.baseUrl] without its scheme: the site FragmentCallback kind 0 set, or the stored one at start. */
    @JvmStatic
    val currentSite: String
        get() = AppConfig.baseUrl.removePrefix("https://")
}
