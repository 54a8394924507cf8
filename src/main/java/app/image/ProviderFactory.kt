package app.image

import com.mivatia.module_home.ui.fragment.HomePageFragment

/**
 * The smallest version of the deferred-value factory the home page needs (case 12: a banner's
 * click); its other cases come in with the image part.
 */
class ProviderFactory(
    val primary: Any?,
    val caseId: Int,
    val secondary: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseId) {
            // A null banner skips the fragment call, and this branch returns Unit either way.
            12 -> {
                (primary as com.mivatia.module_home.model.resp.homepage.Banner?)
                    ?.let { banner ->
                        (secondary as HomePageFragment).invoke(banner)
                    }
                Unit
            }
            else -> null
        }
    }
}
