/*
 * Holds fixed references to an image viewer layout: a SubsamplingScaleImageView inside an image
 * container, an overlay container and an action button, all under a FrameLayout root. The
 * constructor stores each view in a public final field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ImageViewerBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final FrameLayout imageContainer;
    public final SubsamplingScaleImageView imageView;
    public final FrameLayout overlayContainer;
    public final MaterialButton actionButton;

    /**
     * Three parameters are FrameLayouts, so rootLayout, imageContainer and overlayContainer must
     * be passed in this order.
     */
    public ImageViewerBinding(
            FrameLayout rootLayout,
            FrameLayout imageContainer,
            SubsamplingScaleImageView imageView,
            FrameLayout overlayContainer,
            MaterialButton actionButton) {
        this.rootLayout = rootLayout;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.overlayContainer = overlayContainer;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
