/*
 * Does the same hide, fade and navigate sequence for a ChapterLoadingHolder. The pressed button is
 * set GONE, its progress bar fades in with a duration argument of 200, and a NavigateRunnable for
 * the same adapter and episode runs when the fade ends. Type 0 uses the prev button, the top bar
 * and direction 0. Any other type uses the next button, the bottom bar and direction 1.
 */
package animeadapter;

import android.view.View;

import com.mivatia.base.tools.extensions.ViewAnimations;
import com.mivatia.module_anime.ui.adapter.ReaderAdapter;

import model.EpisodeInfo;

public final class ShowAnimatorRunner implements Runnable {
    public final ReaderAdapter adapter;
    public final ChapterLoadingHolder holder;
    public final EpisodeInfo item;
    public final int type;

    public ShowAnimatorRunner(final ChapterLoadingHolder chapterLoadingHolder, final ReaderAdapter adapter, final EpisodeInfo item, final int type) {
        this.type = type;
        this.holder = chapterLoadingHolder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                final ChapterLoadingHolder chapterLoadingHolder = this.holder;
                chapterLoadingHolder.binding.nextButton.setVisibility(View.GONE);
                // Navigation waits for the fade to end, so the loading bar is visible before the
                // adapter switches chapters.
                ViewAnimations.INSTANCE.animateFadeIn(chapterLoadingHolder.binding.bottomProgress, 200L).withEndAction(new NavigateRunnable(this.adapter, this.item, 1));
                return;
            }
            case 0: {
                final ChapterLoadingHolder chapterLoadingHolder2 = this.holder;
                chapterLoadingHolder2.binding.prevButton.setVisibility(View.GONE);
                ViewAnimations.INSTANCE.animateFadeIn(chapterLoadingHolder2.binding.topProgress, 200L).withEndAction(new NavigateRunnable(this.adapter, this.item, 0));
                return;
            }
        }
    }
}
