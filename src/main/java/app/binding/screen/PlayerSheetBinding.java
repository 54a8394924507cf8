/*
 * Bundles the coordinator root, an action button and a Media3 player view, all set once by the
 * constructor. getRoot returns the coordinator, so callers attach that and reach the player
 * through playerView.
 */
package app.binding.screen;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a coordinator layout holding a player view and an action button.
 */
public final class PlayerSheetBinding implements ViewBinding {

  public final CoordinatorLayout rootLayout;

  public final MaterialButton actionButton;

  public final PlayerView playerView;

  public PlayerSheetBinding(CoordinatorLayout rootLayout,
      MaterialButton actionButton,
      PlayerView playerView) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.playerView = playerView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }
}
