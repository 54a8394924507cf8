/*
 * Holds the views of a page-loading state: a SmartRefreshLayout root, a progress indicator, a
 * message text with a retry button, a SubsamplingScaleImageView for the page, and a second
 * SmartRefreshLayout reference. Fields are fixed at construction and getRoot returns the root
 * layout.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ReaderLoadingBinding implements ViewBinding {
    public final SmartRefreshLayout rootView;

    public final CircularProgressIndicator progressIndicator;

    public final TextView messageView;

    public final MaterialButton retryButton;

    public final SubsamplingScaleImageView imageView;

    public final SmartRefreshLayout pageRefreshLayout;

    /**
     * The root and pageRefreshLayout are both typed SmartRefreshLayout, so their argument order
     * matters and the compiler cannot catch a swap.
     */
    public ReaderLoadingBinding(SmartRefreshLayout rootView,
                                CircularProgressIndicator progressIndicator, TextView messageView,
                                MaterialButton retryButton, SubsamplingScaleImageView imageView,
                                SmartRefreshLayout pageRefreshLayout) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
        this.messageView = messageView;
        this.retryButton = retryButton;
        this.imageView = imageView;
        this.pageRefreshLayout = pageRefreshLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
