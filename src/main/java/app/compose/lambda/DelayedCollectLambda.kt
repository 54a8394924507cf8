/*
 * Suspend lambda that reads the pager's current page, calls PagerLayoutState.awaitLayout for that
 * page, and then collects the pager's page event flow into an I1I_2 built from the composition
 * context.
 */
package app.compose.lambda

import androidx.compose.material3.I1I_2
import androidx.compose.runtime.i1_2
import kotlinx.coroutines.CoroutineScope
import pager.PagerLayoutState
import pager.BannerPagerState as PagerState

class DelayedCollectLambda(val scope: PagerState, val compositionContext: i1_2<Boolean>) : suspend (CoroutineScope) -> Unit {
    // Waits for the current page first, then collects the page events.
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val page = scope.currentPage
        PagerLayoutState.awaitLayout(scope, page)
        with(scope.pageEvents.page) {
            collect(I1I_2(compositionContext, 17))
        }
    }
}
