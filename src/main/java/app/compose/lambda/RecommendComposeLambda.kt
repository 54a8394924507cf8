/*
 * A restart lambda that calls RecommendSection again with the recommend state, the two alpha
 * values and the fragment callback it captured.
 */
package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.updateChangedFlags
import app.captured.RecommendSection
import com.mivatia.module_anime.ui.fragment.FragmentCallback

class RecommendComposeLambda(
    @JvmField val recommendState: ParcelableSnapshotMutableState<*>,
    @JvmField val startAlpha: Float,
    @JvmField val endAlpha: Float,
    @JvmField val fragment: FragmentCallback?,
    @JvmField val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The captured changedFlags with bit 1 set go through updateChangedFlags; the changed argument
     * is not used.
     */
    operator override fun invoke(composer: Composer, changed: Int) {
        RecommendSection(
            recommendState, startAlpha, endAlpha, fragment,
            composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
