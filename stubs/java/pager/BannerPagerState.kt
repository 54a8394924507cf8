// Stand-in for Jetpack Compose foundation's PagerState (not served here): the current page and the
// offset of a drag as states that recompose, a flow of whether the pager is dragged, and the page
// settling when a drag ends.
package pager

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import kotlinx.coroutines.flow.MutableStateFlow

class BannerPagerState(initialPage: Int, initialOffset: Float, pageSpec: pagerspec.PageSpec) {
    private val page = ParcelableSnapshotMutableState(initialPage)
    val pageSpecState = ParcelableSnapshotMutableState(pageSpec)
    val scrollPosition = ScrollPosition(initialOffset)
    val pageEvents = PageEvents()

    val currentPage: Int get() = page.value
    val pageCount: Int get() = pageSpecState.value.invoke()

    class ScrollPosition(offset: Float) {
        val offsetState = ParcelableSnapshotMutableFloatState(offset)
    }

    /** page: whether the pager is being dragged. */
    class PageEvents {
        val page = MutableStateFlow(false)
    }

    suspend fun scrollToPage(target: Int) {
        page.value = target
        scrollPosition.offsetState.value = 0f
    }

    suspend fun animateScrollToPage(target: Int) = scrollToPage(target)

    /** A drag has moved the page by [fraction] of its width towards the next page. */
    fun drag(fraction: Float) {
        pageEvents.page.value = true
        scrollPosition.offsetState.value = fraction.coerceIn(-1f, 1f)
    }

    /** The drag ended: past half a page it settles on the neighbour, else back on the current page. */
    fun release() {
        val offset = scrollPosition.offsetState.value
        if (offset >= 0.5f) page.value = page.value + 1 else if (offset <= -0.5f) page.value = page.value - 1
        scrollPosition.offsetState.value = 0f
        pageEvents.page.value = false
    }

    companion object {
        @JvmField val saver = Any()
    }
}

object PagerConstants {
    @JvmField val defaultValue = Any()
}

/** rememberPagerState's initial state factory. */
class PagerStateFactory(private val initialPage: Int, private val initialOffset: Float, private val pageSpec: pagerspec.PageSpec) :
    () -> BannerPagerState {
    override fun invoke() = BannerPagerState(initialPage, initialOffset, pageSpec)
}

object PagerLayoutState {
    /** Waits until the pager has laid out [page]: the stand-in's pages are laid out when composed. */
    @JvmStatic
    suspend fun awaitLayout(state: BannerPagerState, page: Int) {}
}
