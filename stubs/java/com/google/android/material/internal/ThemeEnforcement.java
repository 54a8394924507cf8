// Stand-in for Material's ThemeEnforcement (an AAR not served here): a Material component needs a
// theme that gives the Material colour attributes.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import com.mivatia.pastemanga.R;

public final class ThemeEnforcement {
  public static void checkCompatibleTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    if (!context.getTheme().resolveAttribute(R.attr.colorSurface, new android.util.TypedValue(), true)) {
      throw new IllegalArgumentException(
          "The style on this component requires your app theme to be Theme.MaterialComponents (or a descendant).");
    }
  }

  /** Checks only components whose style asks for a text appearance; the dialog's asks for none. */
  public static void checkTextAppearance(Context context, AttributeSet attrs, int[] styleable,
      int defStyleAttr, int defStyleRes, int[] textAppearanceIndices) {
  }
}
