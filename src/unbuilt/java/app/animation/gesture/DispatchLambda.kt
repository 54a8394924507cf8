/*
 * Runs one of three actions on a ScrollGestureNode, chosen by n. For n = 0 it sends DragCancelled
 * on the node's drag channel. For n = 1 it reports whether the node is idle. For any other n it
 * rebuilds the fling decay.
 */
package app.animation.gesture

import androidx.appcompat.widget.u4e28IlL1ll1_2
import androidx.compose.animation.core.I11li1_2
import androidx.compose.ui.platform.u4e28i1u4e281i_2
import modifiers.currentValueOf

/**
 * DispatchLambda
 */
class DispatchLambda(

    private val p: ScrollGestureNode,
    private val n: Int,

) : () -> Any {

    override operator fun invoke(): Any {

        return when (n) {

            0 -> {

                // trySend does not suspend, and with no channel nothing is sent.
                p.dragChannel?.trySend(DragCancelled)
                Unit

            }

            1 -> {

                // 滚动和越界效果都未进行时返回 true
                val logic = p.scrollingLogic
                // A missing overscroll effect counts as not in progress.
                !(logic.scrollState.isScrollInProgress() || (logic.overscrollEffect?.IL1Iii() ?: false))

            }

            else -> {

                // The fling decay is rebuilt from the value read off the node each time this case
                // runs.
                val density = p.currentValueOf(u4e28i1u4e281i_2.l丨Li1LL)

                val curve = u4e28IlL1ll1_2(density)

                p.flingBehavior.flingDecay = I11li1_2(curve)

                Unit

            }
        }
    }
}
