/*
 * Hides one view in a ChapterLoadingHolder binding, chosen by index: 0 is the title text, 1 the
 * prev button, 2 the page text, and any other value the next button. Each case hides its view only
 * if it is currently VISIBLE, so running it again on a hidden view does nothing.
 */
package animeadapter

import android.view.View
import com.mivatia.base.tools.extensions.ViewAnimations

/**
 * VisibilityHideRunnable - 按钮透明化执行器
 * 隐藏可见的UI元素
 */


class VisibilityHideRunnable(
    private val holder: ChapterLoadingHolder,
    private val visibility: Int
) : Runnable {

    override fun run() {

        when (visibility) {

            0 -> {

                with(holder.binding) {

                    if (titleText.visibility == View.VISIBLE) {

                        // Text views go through hideText, while the buttons go through hideButton.
                        ViewAnimations.hideText(titleText)

                    }
                }
            }

            1 -> {

                with(holder.binding) {

                    if (prevButton.visibility == View.VISIBLE) {

                        ViewAnimations.hideButton(prevButton)

                    }
                }
            }

            2 -> {

                with(holder.binding) {

                    if (pageText.visibility == View.VISIBLE) {

                        ViewAnimations.hideText(pageText)

                    }
                }
            }

            else -> {

                with(holder.binding) {

                    if (nextButton.visibility == View.VISIBLE) {

                        ViewAnimations.hideButton(nextButton)

                    }
                }
            }
        }
    }
}
