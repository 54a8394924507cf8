/*
 * Holds the function objects that the banner UI hands to Compose. The restart classes run
 * BannerPager or BannerText again with the arguments they captured. BannerPageContent builds a
 * BannerPagerItem for each pager page. BriefUpdateEffect writes a converted brief into a string
 * state. On restart, the captured changedFlags are passed with bit 1 set through
 * updateChangedFlags, and the changed argument supplied at restart is ignored.
 */
package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.updateChangedFlags
import com.mivatia.module_home.model.resp.homepage.Banner
import com.mivatia.module_home.ui.fragment.HomePageClickHandler
import kotlin.text.iIi1_2

/**
 * Runs BannerPager again with the captured interval, banner state and click handler when Compose
 * restarts that scope.
 */
class BannerPagerRestart(
    @JvmField val interval: Long,
    @JvmField val banners: i1_2<*>,
    @JvmField val interaction: HomePageClickHandler?,
    @JvmField val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    operator override fun invoke(composer: Composer, changed: Int) {
        // The banner state is stored star-projected, so it is cast back to a list of Banner; the
        // !! throws NullPointerException if interaction is null.
        @Suppress("UNCHECKED_CAST")
        iIi1_2.BannerPager(interval, banners as i1_2<List<Banner>>, interaction!!, composer, updateChangedFlags(changedFlags or 1))
    }
}

/** The pager's page content: the banner of the page's place in the list, or a placeholder when there is none. */
class BannerPageContent(
    @JvmField val pageCount: Int,
    @JvmField val isEmpty: Boolean,
    @JvmField val fragment: HomePageClickHandler,
    @JvmField val pagerState: pager.BannerPagerState,
    @JvmField val banners: androidx.compose.runtime.u4e28iliu4e28_2<*>
) : Function4<Any?, Int, Composer, Int, Unit> {
    override fun invoke(scope: Any?, page: Int, composer: Composer, changed: Int) {
        // The raw pager page is passed through iIi1_2.loopPageIndex with pageCount before the item
        // is built, and the item is invoked with changed flags of 0.
        BannerPagerItem(isEmpty, iIi1_2.loopPageIndex(pageCount, page), fragment, pagerState, pageCount, banners).invoke(composer, 0)
    }
}

/** Restarts the banner title with its arguments. */
class BannerTextRestart(
    @JvmField val text: String,
    @JvmField val maxLines: Int,
    @JvmField val minLines: Int,
    @JvmField val overflow: Int,
    @JvmField val modifier: model.ItemModel,
    @JvmField val style: androidx.compose.ui.text.TextStyle,
    @JvmField val shadowStyle: androidx.compose.ui.text.TextStyle,
    @JvmField val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Same restart pattern as BannerPagerRestart, forwarding all seven captured text arguments
     * unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        iIi1_2.BannerText(text, maxLines, minLines, overflow, modifier, style, shadowStyle, composer, updateChangedFlags(changedFlags or 1))
    }
}

/** Puts a banner's brief, in the script the translation setting asks for, into the title state. */
class BriefUpdateEffect(
    private val brief: i1_2<String>,
    private val banner: Banner,
    completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Each run overwrites the state with MangaXChineseConverter.convert applied to the
        // banner's mBrief; the scope is not used.
        brief.value = com.mivatia.mangax.tools.language.MangaXChineseConverter.convert(banner.mBrief)
    }
}
