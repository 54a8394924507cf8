/*
 * Computes an IntOffset whose x follows the pager's looped current page plus its fractional
 * scroll, at pageWidth plus spacing pixels per page, with y always 0.
 */
package app.compose.lambda

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import kotlin.math.abs
import kotlin.math.sign
import kotlin.text.iIi1_2
import pager.BannerPagerState as PagerState
import unit.DensityScope
import unit.IntOffset
import util.CollectionUtils

class PagerOffsetLambda(
    @JvmField val pageCount: Int,
    @JvmField val pagerState: PagerState,
    @JvmField val pageWidth: Int,
    @JvmField val spacing: Int
) : Function1<DensityScope, IntOffset> {
    override fun invoke(density: DensityScope): IntOffset {
        val currentPage = iIi1_2.loopPageIndex(pageCount, pagerState.currentPage)
        val offset = (pagerState.scrollPosition.offsetState as ParcelableSnapshotMutableFloatState).floatValue
        // With offset 0 the sign is 0, so shift is 0 and position is the looped current page.
        val shift = (iIi1_2.loopPageIndex(pageCount, pagerState.currentPage + offset.sign.toInt()) - currentPage).toFloat()
        val position = abs(offset) * shift + currentPage
        // The upper bound is kept at least 0, so a pager with no pages yields offset 0.
        val clippedPosition = CollectionUtils.clamp(position, 0f, (pageCount - 1).coerceAtLeast(0).toFloat())
        // For example, pageWidth 100, spacing 10 and position 1.5 give x = 165.
        val pixels = iIi1_2.packInts(((pageWidth + spacing) * clippedPosition).toInt(), 0)
        return IntOffset(pixels)
    }
}
