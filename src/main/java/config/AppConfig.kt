package config

import app.binding.screen.ChipListBinding
import com.mivatia.base.tools.extensions.KeyValueStore
import com.mivatia.module_anime.ui.fragment.AnimeInfoFragment

/** Where the app's server is. */
object AppConfig {
    /**
     * The base URL of every API call. The site list sets it to `https://<site>`; at start it is the
     * site stored by [app.config.AppSettings.updateCopySite], or this machine when none is stored.
     */
    @JvmStatic
    var baseUrl = "https://" + KeyValueStore.getKvStore().getString("A-COPY-SITE", "localhost")

    /** Shows the whole of an anime's brief, or folds it back to its first three lines. */
    @JvmStatic
    fun openDetail(fragment: AnimeInfoFragment) {
        val detail = (fragment.binding as ChipListBinding).detailView
        detail.maxLines = if (detail.maxLines == 3) Int.MAX_VALUE else 3
    }
}
