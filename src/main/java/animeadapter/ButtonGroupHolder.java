/*
 * Row holder for a chapter-loading binding whose previous and next buttons are wired through
 * ExceptionLogger.doOnClick to ItemSelectionListener instances sharing the adapter and this
 * holder, tagged 0 for previous and 1 for next.
 */
package animeadapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChapterLoadingBinding;

import com.mivatia.base.tools.extensions.ExceptionLogger;
import com.mivatia.module_anime.ui.adapter.ReaderAdapter;

public final class ButtonGroupHolder extends RecyclerView.ViewHolder {
    public final ChapterLoadingBinding binding;

    public ButtonGroupHolder(final ReaderAdapter adapter, final ChapterLoadingBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
        ExceptionLogger.doOnClick(binding.prevButton, new ItemSelectionListener(adapter, this, 0));
        ExceptionLogger.doOnClick(binding.nextButton, new ItemSelectionListener(adapter, this, 1));
    }
}
