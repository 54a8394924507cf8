/*
 * Builds the graphics-layer block for one banner page, fading and shrinking it by how far it sits
 * from the pager's current scroll position.
 */
package app.compose.lambda

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import graphics.GraphicsLayerScope
import kotlin.math.abs
import kotlin.text.iIi1_2
import pager.BannerPagerState as PagerState
import util.CollectionUtils

class PagerGraphicsLayerLambda(
    @JvmField val pageCount: Int,
    @JvmField val pagerState: PagerState,
    @JvmField val pageIndex: Int
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val currentPage = iIi1_2.loopPageIndex(pageCount, pagerState.currentPage)
        val distance = (currentPage - pageIndex).toFloat()
        val offset = (pagerState.scrollPosition.offsetState as ParcelableSnapshotMutableFloatState).floatValue
        // For example, with distance -1 and offset 0.25 the sum is -0.75, which gives a clamped
        // 0.75 and a fraction of 0.25.
        val fraction = 1f - CollectionUtils.clamp(abs(offset + distance), 0f, 1f)
        // The fraction picks alpha between 0.5 and 1 and the shared scale between 0.7 and 1.
        graphicsLayer.alpha = CollectionUtils.lerp(0.5f, 1f, fraction)
        val scale = CollectionUtils.lerp(0.7f, 1f, fraction)
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale
    }
}
