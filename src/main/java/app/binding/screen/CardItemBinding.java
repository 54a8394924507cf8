/*
 * Groups the views of a card list item so callers reach them through typed final fields instead of
 * repeated lookups. Whoever inflates the layout builds the instance once, and getRoot hands back
 * the outer ConstraintLayout.
 */
package app.binding.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for card based list items.
 */
public final class CardItemBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final MaterialCardView cardView;

  public final TextView titleView;

  public final ImageView imageView;

  public final TextView detailView;

  public final TextView footerView;

  public CardItemBinding(ConstraintLayout rootLayout, MaterialCardView cardView,
      TextView titleView,
      ImageView imageView,
      CircularProgressIndicator progressIndicator,
      TextView subtitleView,
      TextView detailView,
      TextView footerView) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.detailView = detailView;
    this.footerView = footerView;
  }

  /**
   * Returns rootLayout, not cardView, so code that needs the item's top view, such as a list view
   * holder, must use this value.
   */
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
