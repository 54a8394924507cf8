// Stand-in for AndroidX appcompat's AlertDialog and its Builder (an AAR not served here): the
// platform's AlertDialog, built from the title, view, buttons and cancelable flag the builder holds.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
  protected AlertDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  public static class Builder {
    private final Context context;
    private final int themeResId;
    private CharSequence title;
    private View view;
    private boolean cancelable = true;
    private final CharSequence[] buttonTexts = new CharSequence[2];
    private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[2];

    public Builder(Context context, int themeResId) {
      // A theme id of 0 leaves the context unwrapped, while AndroidX's builder then wraps it in
      // the theme named by the context's alertDialogTheme attribute.
      this.context = themeResId == 0 ? context : new ContextThemeWrapper(context, themeResId);
      this.themeResId = themeResId;
    }

    public Context getContext() {
      return context;
    }

    public Builder setTitle(CharSequence title) {
      this.title = title;
      return this;
    }

    public Builder setView(View view) {
      this.view = view;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      buttonTexts[0] = context.getText(textId);
      buttonListeners[0] = listener;
      return this;
    }

    public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      buttonTexts[1] = context.getText(textId);
      buttonListeners[1] = listener;
      return this;
    }

    public AlertDialog create() {
      AlertDialog dialog = new AlertDialog(context, themeResId);
      if (title != null) dialog.setTitle(title);
      if (view != null) dialog.setView(view);
      if (buttonTexts[0] != null) dialog.setButton(BUTTON_POSITIVE, buttonTexts[0], buttonListeners[0]);
      if (buttonTexts[1] != null) dialog.setButton(BUTTON_NEGATIVE, buttonTexts[1], buttonListeners[1]);
      dialog.setCancelable(cancelable);
      return dialog;
    }
  }
}
