/*
 * Advances the banner pager on a timer: after each interval it steps one page unless the passed
 * flag is true, and it stops once the coroutine is no longer active. AutoScrollEffect is the
 * coroutine body that feeds its pager, interval and drag state into autoScrollBanners.
 */
package app.compose.lambda

import androidx.compose.runtime.i1_2
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException
import pager.BannerPagerState as PagerState

suspend fun CoroutineScope.autoScrollBanners(
    pagerState: PagerState,
    autoScrollIntervalMs: Long,
    isScrollInProgress: i1_2<Boolean>
) {
    try {
        if (!CoroutineLauncher.isActive(this)) return
        CoroutineLauncher.delay(autoScrollIntervalMs)
        while (true) {
            val current = pagerState.currentPage
            // After the last page the target moves 1073741824 pages ahead instead of back to 0
            val target = if (current + 1 < pagerState.pageCount) current + 1 else 1073741824 + current
            val isScrollInProgressValue = isScrollInProgress.value
            if (!isScrollInProgressValue) {
                // Only the wrap-around jump snaps without animation; for example, current page 2
                // of 3 pages gives target 1073741826.
                if (target > current + 1) pagerState.scrollToPage(target) else pagerState.animateScrollToPage(target)
            }
            if (!CoroutineLauncher.isActive(this)) break
            CoroutineLauncher.delay(autoScrollIntervalMs)
        }
    } catch (e: CancellationException) {
        // Cancellation ends the loop with a normal return.
        return
    }
}

/** The banner's auto-scroll effect: runs [autoScrollBanners] with the pager and its drag state. */
class AutoScrollEffect(
    private val intervalMs: Long,
    private val pagerState: PagerState,
    private val isDragged: i1_2<Boolean>,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.autoScrollBanners(pagerState, intervalMs, isDragged)
}
