/*
 * Holds typed references to the views of a screen that combines a chip group, a card header, a
 * refreshable list and several text fields. Whoever inflates the layout passes each view to the
 * constructor once, the fields stay final afterwards, and getRoot exposes the outer
 * ConstraintLayout as the view to attach.
 */
package app.binding.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for lists that display chips and a main list with refresh.
 */
public final class ChipListBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final MaterialButton actionButton;

  public final MaterialCardView cardView;

  public final ChipGroup chipGroup;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView detailView;

  public final ImageView imageView;

  public final LinearLayoutCompat headerLayout;

  /**
   * Main list. Nothing here gives it an adapter or a layout manager, and a RecyclerView shows no
   * items until both are set.
   */
  public final RecyclerView listView;

  public final CircularProgressIndicator progressIndicator;

  public final TextView countView;

  public final TextView priceView;

  /**
   * Pull-to-refresh container from the SmartRefresh library. Nothing in this class registers
   * refresh or load listeners on it.
   */
  public final SmartRefreshLayout refreshLayout;

  public final TextView labelView;

  public final TextView footerView;

  public final TextView extraView;

  public final TextView noteView;

  /**
   * Arguments are matched only by position. Nine TextView parameters share one type, so swapping
   * two of them still compiles and silently wires text to the wrong view.
   */
  public ChipListBinding(ConstraintLayout rootLayout,
      MaterialButton actionButton,
      MaterialCardView cardView,
      ChipGroup chipGroup,
      TextView titleView,
      TextView subtitleView,
      TextView detailView,
      ImageView imageView,
      LinearLayoutCompat headerLayout,
      RecyclerView listView,
      CircularProgressIndicator progressIndicator,
      TextView countView,
      TextView priceView,
      SmartRefreshLayout refreshLayout,
      TextView labelView,
      TextView footerView,
      TextView extraView,
      TextView noteView) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.chipGroup = chipGroup;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.progressIndicator = progressIndicator;
    this.countView = countView;
    this.priceView = priceView;
    this.refreshLayout = refreshLayout;
    this.labelView = labelView;
    this.footerView = footerView;
    this.extraView = extraView;
    this.noteView = noteView;
  }

  /**
   * Returns the ConstraintLayout passed first to the constructor, which is the view a fragment or
   * activity should install as its content.
   */
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
