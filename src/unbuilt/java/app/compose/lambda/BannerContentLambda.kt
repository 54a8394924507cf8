package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.updateChangedFlags
import com.mivatia.module_home.ui.fragment.HomePageFragment
import kotlin.text.iIi1_2

class BannerPagerLambda1(
    @JvmField val interval: Long,
    @JvmField val banners: i1_2<*>,
    @JvmField val interaction: HomePageFragment?,
    @JvmField val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored; the stored flags are reused with the lowest bit set before
     * recomposing.
     */
    operator override fun invoke(composer: Composer, changed: Int) {
        iIi1_2.ILil(interval, banners, interaction, composer, updateChangedFlags(changedFlags or 1))
    }
}
