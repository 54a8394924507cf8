// Stand-in for Material's MaterialAttributes (an AAR not served here): resolves a theme attribute.
package attr;

import android.content.Context;
import android.util.TypedValue;

public final class AttrResolver {
  /** The attribute's value in the context's theme, or null when the theme does not set it. */
  public static TypedValue resolve(Context context, int attr) {
    TypedValue value = new TypedValue();
    return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
  }
}
