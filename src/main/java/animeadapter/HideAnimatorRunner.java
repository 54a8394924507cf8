/*
 * Starts a chapter change from a ButtonGroupHolder: it hides the pressed button, fades in the
 * matching progress bar with a duration argument of 200, and only then runs a NavigateRunnable for
 * the same adapter and episode. The type picks the direction: 0 means previous, using the prev
 * button and top bar, and any other value means next, using the next button and bottom bar.
 */
package animeadapter;

import android.view.View;

import com.mivatia.base.tools.extensions.ViewAnimations;
import com.mivatia.module_anime.ui.adapter.ReaderAdapter;

import model.EpisodeInfo;

public final class HideAnimatorRunner implements Runnable {
    public final ReaderAdapter adapter;
    public final ButtonGroupHolder holder;
    public final EpisodeInfo item;
    public final int type;

    public HideAnimatorRunner(final ButtonGroupHolder buttonGroupHolder, final ReaderAdapter adapter, final EpisodeInfo item, final int type) {
        this.type = type;
        this.holder = buttonGroupHolder;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                final ButtonGroupHolder buttonGroupHolder = this.holder;
                // Gone, so the button also gives up its layout space while progress
                // shows.
                buttonGroupHolder.binding.nextButton.setVisibility(View.GONE);
                // withEndAction holds the navigation back until the fade ends, so the progress bar
                // is already showing when the adapter moves on.
                ViewAnimations.INSTANCE.animateFadeIn(buttonGroupHolder.binding.bottomProgress, 200L).withEndAction(new NavigateRunnable(this.adapter, this.item, 1));
                return;
            }
            case 0: {
                final ButtonGroupHolder buttonGroupHolder2 = this.holder;
                buttonGroupHolder2.binding.prevButton.setVisibility(View.GONE);
                ViewAnimations.INSTANCE.animateFadeIn(buttonGroupHolder2.binding.topProgress, 200L).withEndAction(new NavigateRunnable(this.adapter, this.item, 0));
                return;
            }
        }
    }
}
