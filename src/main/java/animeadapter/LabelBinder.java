/*
 * Turns download progress into visible loading feedback on a LoadingTarget. For type 0 or 1 the
 * target is cast to BasePageHolder, and both its progress indicator and loading text are updated.
 * Any other type casts it to LabelLoadingTarget and sets only the label. The text always comes
 * from progressText applied to the progress value. The url, finished and byte-count parameters are
 * not read.
 */
package animeadapter;

import java.util.concurrent.ConcurrentHashMap;

import loading.LabelLoadingTarget;
import loading.LoadingTarget;
import com.mivatia.module_anime.ui.fragment.ProgressTask;
import reader.network.UrlTaskRegistry;

public final class LabelBinder implements ProgressTask {

    public final int type;
    public final LoadingTarget target;

    public LabelBinder(final LoadingTarget target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onProgress(final String url, final boolean finished, final int progress, final long currentBytes, final long totalBytes) {
        switch (this.type) {
            default: {
                ConcurrentHashMap tasks = UrlTaskRegistry.tasks;
                final String label = android.support.v4.media.session.ILil_2.progressText(progress);
                final LabelLoadingTarget labelTarget = (LabelLoadingTarget) this.target;
                labelTarget.getLabel().setText(label);
                return;
            }
            case 1: {
                final ConcurrentHashMap tasks2 = UrlTaskRegistry.tasks;
                final String label2 = android.support.v4.media.session.ILil_2.progressText(progress);
                final BasePageHolder pageHolder = (BasePageHolder) this.target;
                // Negative progress is clamped only for the indicator, so -1 shows as 0 while the
                // text still gets the raw -1. The true flag asks the Material indicator to animate
                // the change.
                pageHolder.getProgressIndicator().setProgressCompat(progress < 0 ? 0 : progress, true);
                pageHolder.getLoadingText().setText(label2);
                return;
            }
            case 0: {
                final ConcurrentHashMap tasks3 = UrlTaskRegistry.tasks;
                final String label3 = android.support.v4.media.session.ILil_2.progressText(progress);
                final BasePageHolder pageHolder2 = (BasePageHolder) this.target;
                pageHolder2.getProgressIndicator().setProgressCompat(progress < 0 ? 0 : progress, true);
                pageHolder2.getLoadingText().setText(label3);
                return;
            }
        }
    }
}
