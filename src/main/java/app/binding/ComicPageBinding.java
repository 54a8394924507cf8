/*
 * Binds one comic page item: a frame layout holding a zoomable subsampling image, a circular
 * loading indicator and a loading label. Two static factories each inflate a different layout
 * without attaching it to the parent. Each looks up the three required children in a fixed order
 * and hands them to one of two constructors. The constructor chosen sets viewType: 0 for the pager
 * page layout and 1 for the plain comic layout. A missing child stops the lookups and raises an
 * exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import views.ViewLookup;

import com.mivatia.pastemanga.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ComicPageBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Records which constructor built this binding; getRoot reads it, but every value leads to the
     * same root.
     */
    public final int viewType;
    public final FrameLayout rootLayout;
    public final SubsamplingScaleImageView imageView;
    public final CircularProgressIndicator loadingIndicator;
    public final TextView loadingText;

    public ComicPageBinding(FrameLayout rootView,
                             SubsamplingScaleImageView image, CircularProgressIndicator loading,
                             TextView loadingText) {
        this.viewType = 0;
        this.rootLayout = rootView;
        this.imageView = image;
        this.loadingIndicator = loading;
        this.loadingText = loadingText;
    }

    /**
     * Takes the same three children as the first constructor, reordered so the signatures differ;
     * only this overload sets viewType to 1.
     */
    public ComicPageBinding(FrameLayout rootView,
                             CircularProgressIndicator loading, TextView loadingText,
                             SubsamplingScaleImageView image) {
        this.viewType = 1;
        this.rootLayout = rootView;
        this.loadingIndicator = loading;
        this.loadingText = loadingText;
        this.imageView = image;
    }

    @Override
    public final View getRoot() {
        switch (this.viewType) {
            default: return rootLayout;
        }
    }

    /**
     * The labeled block lets each failed lookup store its id and jump past the return to the
     * single throw. A view of the wrong type at an id fails at the casts with a ClassCastException
     * instead.
     */
    public static ComicPageBinding inflatePagerPage(LayoutInflater inflater, ViewGroup parent) {
        final var root = inflater.inflate(R.layout.book_comic_pager_page_rv, parent, false);
        int id;
        missingId: {
            final var image = ViewLookup.findChildViewById(com.yalantis.ucrop.R.id.image, root);
            if (image == null) {
                id = com.yalantis.ucrop.R.id.image;
                break missingId;
            }

            final var loading = ViewLookup.findChildViewById(R.id.loading, root);
            if (loading == null) {
                id = R.id.loading;
                break missingId;
            }

            final var loadingText = ViewLookup.findChildViewById(R.id.loading_text, root);
            if (loadingText == null) {
                id = R.id.loading_text;
                break missingId;
            }

            return new ComicPageBinding((FrameLayout) root,
                    (SubsamplingScaleImageView) image,
                    (CircularProgressIndicator) loading,
                    (TextView) loadingText);
        }

        // Only the first missing id in lookup order is reported; for example, if both image and
        // loading_text are absent, the message names image.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Checks loading, then loading_text, then subImage, so a missing loading view is reported
     * before a missing image.
     */
    public static ComicPageBinding inflateComicPage(LayoutInflater inflater, ViewGroup parent) {
        final var root = inflater.inflate(R.layout.book_comic_rv, parent, false);
        int id;
        missingId: {
            final var loading = ViewLookup.findChildViewById(R.id.loading, root);
            if (loading == null) {
                id = R.id.loading;
                break missingId;
            }

            final var loadingText = ViewLookup.findChildViewById(R.id.loading_text, root);
            if (loadingText == null) {
                id = R.id.loading_text;
                break missingId;
            }

            final var image = ViewLookup.findChildViewById(R.id.subImage, root);
            if (image == null) {
                id = R.id.subImage;
                break missingId;
            }

            return new ComicPageBinding((FrameLayout) root,
                    (CircularProgressIndicator) loading,
                    (TextView) loadingText,
                    (SubsamplingScaleImageView) image);
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
