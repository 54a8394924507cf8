/*
 * Composable row that lays out recommended comics as TopicItem cells, each given a modifier from
 * MiscHelpers.weightedModifier and a remembered StringPairAction carrying the fragment, name and
 * path word.
 */
package app.compose.lambda

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.captured.TopicItem
import app.compose.modifier.MiscHelpers
import com.mivatia.mangax.tools.extensions.buildImageUrl
import com.mivatia.mangax.tools.extensions.formatImageUrl
import com.mivatia.mangax.tools.extensions.ConversionUtils
import com.mivatia.module_anime.ui.fragment.FragmentCallback
import com.mivatia.module_home.model.resp.homepage.results.RecComicsResult

class RecComicsRow(val itemSpacing: Dp,
                   val lastSpacing: Dp,
                   val fragment: FragmentCallback
) {
    @Composable
    operator fun invoke(rec: List<RecComicsResult>) {
        // itemSpacing pads both horizontal ends of the row, and vertical padding is zero.
        Row(modifier = Modifier.padding(start = itemSpacing, top = 0.dp, end = itemSpacing, bottom = 0.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // Always three slots; missing comics are shown as empty items.
            var i = 0
            while (i < 3) {
                val mComic = rec.getOrNull(i)?.mComic
                // A missing comic falls back to empty strings, so TopicItem always receives
                // non-null text.
                val mPathWord = mComic?.mPathWord ?: ""
                val mName = mComic?.mName ?: ""
                val mImageUrl = mComic?.mImageUrl ?: ""
                // The URL goes through buildImageUrl and then formatImageUrl, even when it is
                // empty.
                val mImageUrl2 = mImageUrl.buildImageUrl().formatImageUrl()
                // Popularity is formatted only when a comic is present; otherwise the label is
                // empty.
                val formatPopular = if (mComic == null) "" else ConversionUtils.formatPopular(mComic.mPopular)
                // The first cell gets lastSpacing only at its end, the middle cell on both sides
                // and the last cell only at its start, so with lastSpacing 4.dp neighbouring cells
                // sit 8.dp apart.
                val weightedModifier: Modifier = when (i) {
                    0 -> MiscHelpers.weightedModifier(Modifier.padding(start = 0.dp, top = 0.dp, end = lastSpacing, bottom = 0.dp))
                    1 -> MiscHelpers.weightedModifier(Modifier.padding(start = lastSpacing, top = 0.dp, end = lastSpacing, bottom = 0.dp))
                    2 -> MiscHelpers.weightedModifier(Modifier.padding(start = lastSpacing, top = 0.dp, end = 0.dp, bottom = 0.dp))
                    else -> MiscHelpers.weightedModifier(Modifier)
                }
                // remember is keyed on fragment, name and path word, so a slot's action is rebuilt
                // only when one of them changes.
                TopicItem(mImageUrl2, mName, formatPopular, weightedModifier, remember(fragment, mName, mPathWord) { StringPairAction(fragment, mName, mPathWord) })
                i++
            }
        }
    }
}
