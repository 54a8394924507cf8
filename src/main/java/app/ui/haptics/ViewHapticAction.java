/*
 * Triggers haptic feedback on a held Compose view, passing the constant 9 as the feedback type.
 */
package app.ui.haptics;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ViewHapticAction implements HapticAction {
   public final AndroidComposeView view;

   public ViewHapticAction(AndroidComposeView view) {
      this.view = view;
   }

   public final void performHaptic() {
      view.performHapticFeedback(9);
   }
}
