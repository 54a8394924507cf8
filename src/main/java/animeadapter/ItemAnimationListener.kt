/*
 * Handles a click on a ChapterLoadingHolder row. It looks up the row's current item in the adapter
 * and, if that item is an EpisodeInfo, animates one of the row's buttons for 300 ms. When the
 * animation ends, it hands the holder, adapter, item and a direction flag to ShowAnimatorRunner. A
 * visibility of 0 picks the prev button and flag 0; any other value picks the next button and flag
 * 1.
 */
package animeadapter

import com.mivatia.base.tools.extensions.ViewAnimations
import com.mivatia.module_anime.ui.adapter.ReaderAdapter
import model.EpisodeInfo
import android.view.View

/**
 * ItemAnimationListener - 动画监听器
 *
 * 绑定动画完成监听器
 */


class ItemAnimationListener(
    private val adapter: ReaderAdapter,
    private val holder: ChapterLoadingHolder,
    private val visibility: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {

        when (visibility) {

            0 -> {

                // The position is read when the click happens, so the item is the one in this slot
                // now.
                val item = adapter.getItemAt(holder.absoluteAdapterPosition)

                // A non-EpisodeInfo item starts no animation and no runner.
                if (item is EpisodeInfo) {
                    ViewAnimations.animate(
                        holder.binding.prevButton,
                        300L
                    )
                        .withEndAction(
                            ShowAnimatorRunner(
                                holder,
                                adapter,
                                item,
                                0
                            )
                        )
                }
            }

            else -> {
                val item = adapter.getItemAt(holder.absoluteAdapterPosition)

                if (item is EpisodeInfo) {
                    ViewAnimations.animate(
                        holder.binding.nextButton,
                        300L
                    )
                        .withEndAction(
                            ShowAnimatorRunner(
                                holder,
                                adapter,
                                item,
                                1
                            )
                        )
                }
            }
        }
    }
}
