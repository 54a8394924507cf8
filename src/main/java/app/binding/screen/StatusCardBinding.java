/*
 * Gathers the views of a status card into final fields set once by the constructor: a card with an
 * image, a progress indicator, and title, subtitle, detail and status texts. Callers can then
 * update them without further lookups.
 */
package app.binding.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for cards with an image, a progress indicator and text views.
 */
public final class StatusCardBinding implements ViewBinding {

  public final LinearLayoutCompat rootLayout;

  public final MaterialCardView cardView;

  public final TextView titleView;

  public final ImageView imageView;

  /**
   * A CircularProgressIndicator shows either a determinate value or, when set indeterminate, a
   * spinning loop. Nothing here chooses which.
   */
  public final CircularProgressIndicator progressIndicator;

  public final TextView subtitleView;

  public final TextView detailView;

  public final TextView statusView;

  public StatusCardBinding(LinearLayoutCompat rootLayout,
      MaterialCardView cardView,
      TextView titleView,
      ImageView imageView,
      CircularProgressIndicator progressIndicator,
      TextView subtitleView,
      TextView detailView,
      TextView statusView) {
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.titleView = titleView;
    this.imageView = imageView;
    this.progressIndicator = progressIndicator;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.statusView = statusView;
  }

  /**
   * Returns the LinearLayoutCompat, not cardView, as the view to attach.
   */
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
