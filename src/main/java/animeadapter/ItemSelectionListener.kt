/*
 * Handles a click on a ButtonGroupHolder row. It fetches the row's current adapter item and, only
 * for an EpisodeInfo, animates the prev or next button for 300 ms. It then runs HideAnimatorRunner
 * with the holder, adapter, item and direction flag. A visibility of 0 selects the prev button
 * with flag 0; every other value selects the next button with flag 1.
 */
package animeadapter

import com.mivatia.base.tools.extensions.ViewAnimations
import com.mivatia.module_anime.ui.adapter.ReaderAdapter
import model.EpisodeInfo
import android.view.View

/**
 * ItemSelectionListener
 * 播放按钮动画，结束时执行对应操作
 */

class ItemSelectionListener(

    private val adapter: ReaderAdapter,
    private val holder: ButtonGroupHolder,
    private val visibility: Int,

    ) : View.OnClickListener {

    override fun onClick(v: View) {

        when (visibility) {

            0 -> {

                // The item is looked up at click time from the holder's position.
                val item = adapter.getItemAt(holder.absoluteAdapterPosition)

                if (item is EpisodeInfo) {
                    ViewAnimations.animate(holder.binding.prevButton, 300L)
                        .withEndAction(

                            HideAnimatorRunner(

                                holder,

                                adapter,

                                item,

                                0

                            )
                        )
                }

            }

            else -> {

                // If the item is not an EpisodeInfo, the click does nothing.
                val item = adapter.getItemAt(holder.absoluteAdapterPosition)

                if (item is EpisodeInfo) {
                    ViewAnimations.animate(holder.binding.nextButton, 300L)
                        .withEndAction(

                            HideAnimatorRunner(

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
