/*
 * Binds one AnimeInfoFragment to progress, task and click callbacks, with kind choosing what each
 * entry point does. An event either ends a pull-to-refresh and reports a load error (kind 3) or
 * swaps the header out for the footer. A run either opens the detail screen (kind 1) or opens the
 * cover image, and a refresh click reloads info and chapters. Event handling reads
 * fragment.binding with !!, so it only works while the fragment's view exists.
 */
package com.mivatia.module_anime.ui.fragment

import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.binding.screen.ChipListBinding as AnimeInfoBinding
import animeintents.ChapterResult as AnimeChapterIntent
import animeintent.AnimeInfoIntent
import app.viewmodel.Callback
import com.mivatia.base.tools.extensions.ExceptionLogger
import com.mivatia.base.tools.extensions.ViewAnimations
import com.mivatia.pastemanga.R
import config.AppConfig
import listener.ProgressListener
import refresh.RefreshTrigger
import scheduler.Scheduler
import task.Task

public class AnimeInfoCallback(
    val fragment: AnimeInfoFragment,
    val kind: Int,
) : ProgressListener,
    Task,
    Callback {

    override fun onEvent(operatorCode: Int, msg: String) {
        when (kind) {
            3 -> {
                // AnimeInfoBinding is an import alias for ChipListBinding, and finishRefresh is
                // skipped when no refresh is running.
                if ((fragment.binding!! as AnimeInfoBinding).refreshLayout.isRefreshing) {
                    (fragment.binding!! as AnimeInfoBinding).refreshLayout.finishRefresh()
                }
                ExceptionLogger.logMessage(6, fragment.getString(R.string.mangax_loading_error))
            }
            else -> {
                // Each fade runs only when its view is not already in the target state, so
                // repeated events do not restart it.
                if ((fragment.binding!! as AnimeInfoBinding).headerLayout.isVisible) {
                    ViewAnimations.animateFadeOut((fragment.binding!! as AnimeInfoBinding).headerLayout)
                }
                if ((fragment.binding!! as AnimeInfoBinding).footerView.isGone) {
                    ViewAnimations.animateFadeIn((fragment.binding!! as AnimeInfoBinding).footerView, 200L)
                }
            }
        }
    }

    override fun run(scheduler: Scheduler?) {
        when(kind) {
            1 -> {
                AppConfig.openDetail(fragment)
            }
            else -> {
                // Without a cover URL an error is reported instead of navigating.
                if (fragment.viewModel().coverUrl == null) {
                    ExceptionLogger.logMessage(6, fragment.getString(R.string.mangax_loading_error))
                } else {
                    fragment.findNavController().navigate(
                        R.id.appImageFragment,
                        bundleOf(
                            "image_url" to fragment.viewModel().coverUrl,
                            "name" to fragment.animeName
                        ),
                        ExceptionLogger.navOptions()
                    )
                }
            }
        }
    }

    override fun onClick(it: RefreshTrigger) {
        // Both intents use the same pathWord, so one refresh reloads the info and the chapter list
        // together.
        fragment.viewModel().handleIntent(AnimeInfoIntent(fragment.pathWord, null))
        fragment.viewModel().handleIntent(AnimeChapterIntent(fragment.pathWord, null))
    }

}
