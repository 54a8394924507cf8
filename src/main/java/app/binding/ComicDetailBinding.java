/*
 * Holds the comic detail screen's views as public final fields under a ConstraintLayout root.
 * These are a SmartRefreshLayout, nine TextViews, five MaterialButtons, a cover card and image, an
 * info LinearLayout, a chapter RecyclerView, two TabLayouts, a ChipGroup and a
 * CircularProgressIndicator. The class has no inflate method, so whoever builds it must find every
 * view and pass it in. The constructor only stores the references, and getRoot hands back the
 * ConstraintLayout for the host to attach.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ComicDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final SmartRefreshLayout refreshLayout;
    /**
     * The nine TextViews share one declaration, but each is assigned on its own in the
     * constructor, so adding one means a new parameter and a new assignment.
     */
    public final TextView titleView, authorView, dateView, updatedView, countView, statusView, sourceView, ratingView, descriptionView;
    public final LinearLayout infoLayout;
    public final MaterialCardView coverCard;
    public final MaterialButton readButton, favoriteButton, downloadButton, shareButton, sortButton;
    public final ImageView coverImage;
    public final RecyclerView chapterList;
    public final TabLayout tabLayout, secondTabLayout;
    public final ChipGroup tagGroup;
    public final CircularProgressIndicator loadingIndicator;

    /**
     * The parameters do not follow the field declaration order and bind by position. Swapping two
     * arguments of the same type, such as two of the TextViews or MaterialButtons, still compiles
     * but wires the wrong view. No argument is null-checked, so a null is stored as given.
     */
    public ComicDetailBinding(ConstraintLayout root, TextView titleView, LinearLayout infoLayout,
                              MaterialButton readButton, MaterialButton favoriteButton,
                              MaterialCardView coverCard, MaterialButton downloadButton,
                              ImageView coverImage, CircularProgressIndicator loadingIndicator,
                              TextView authorView, MaterialButton shareButton,
                              SmartRefreshLayout refreshLayout,
                              ChipGroup tagGroup, TextView descriptionView,
                              RecyclerView chapterList, TabLayout tabLayout,
                              TextView ratingView, MaterialButton sortButton,
                              TextView countView, TextView dateView,
                              TabLayout secondTabLayout, TextView statusView,
                              TextView sourceView, TextView updatedView) {
        this.root = root;
        this.titleView = titleView;
        this.infoLayout = infoLayout;
        this.readButton = readButton;
        this.favoriteButton = favoriteButton;
        this.coverCard = coverCard;
        this.downloadButton = downloadButton;
        this.coverImage = coverImage;
        this.loadingIndicator = loadingIndicator;
        this.authorView = authorView;
        this.shareButton = shareButton;
        this.refreshLayout = refreshLayout;
        this.tagGroup = tagGroup;
        this.descriptionView = descriptionView;
        this.chapterList = chapterList;
        this.tabLayout = tabLayout;
        this.ratingView = ratingView;
        this.sortButton = sortButton;
        this.countView = countView;
        this.dateView = dateView;
        this.secondTabLayout = secondTabLayout;
        this.statusView = statusView;
        this.sourceView = sourceView;
        this.updatedView = updatedView;
    }

    /**
     * Returns the stored root unchanged, so it is null only if the constructor received null.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
