package app.binding.screen;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Binding holding a pair of buttons; the first button is the root.
 */
public final class ButtonPairBinding implements ViewBinding {

  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public ButtonPairBinding(MaterialButton firstButton, MaterialButton secondButton) {
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  /**
   * The root is firstButton itself, not a containing layout; secondButton is held beside it.
   */
  @Override
  public View getRoot() {
    return firstButton;
  }
}
