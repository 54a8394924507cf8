/*
 * One restart lambda class serves two composables, chosen by switchCase: 0 runs TopicItem again,
 * and any other value runs HomeContent. The five untyped arguments are cast to the parameter types
 * of the chosen composable, so their order and types must match the case the object was built for.
 */
package app.compose.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.updateChangedFlags
import app.captured.HomeContent
import app.captured.TopicItem
import com.mivatia.module_anime.ui.fragment.FragmentCallback
import com.mivatia.module_home.ui.fragment.HomePageClickHandler
import com.mivatia.module_home.ui.fragment.HomeReloadAction
import model.ItemModel

class SwitchableComposeLambda(
    @JvmField val composeArg1: Any?,
    @JvmField val composeArg2: Any?,
    @JvmField val composeArg3: Any?,
    @JvmField val composeArg4: Any?,
    @JvmField val composeArg5: Function<*>?,
    @JvmField val changedFlags: Int,
    @JvmField val switchCase: Int
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(composer: Composer, changed: Int) {
        // A stored argument of the wrong type for the selected case fails with ClassCastException
        // at restart; null passes only where the target type is nullable.
        when (switchCase) {
            // For case 0 the fifth argument must be a no-argument callback, while the second and
            // fourth may be null.
            0 -> TopicItem(
                composeArg1 as String,
                composeArg2 as String?,
                composeArg3 as String,
                composeArg4 as ItemModel?,
                composeArg5 as () -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )

            else -> HomeContent(
                composeArg1 as ParcelableSnapshotMutableState<*>,
                composeArg2 as ParcelableSnapshotMutableState<*>,
                composeArg3 as HomeReloadAction?,
                composeArg4 as FragmentCallback?,
                composeArg5 as HomePageClickHandler?,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
