// Stand-in for Material's MaterialColors (an AAR not served here): reads a colour attribute of the theme.
package color;

import android.content.Context;
import android.util.TypedValue;
import attr.AttrResolver;

public final class ColorAttrReader {
  /** The colour the theme gives the attribute; a theme without it is an error of the component [name]. */
  public static int getColor(Context context, String name, int attr) {
    TypedValue value = AttrResolver.resolve(context, attr);
    if (value == null) {
      throw new IllegalArgumentException(name + " requires a value for the "
          + context.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
    }
    return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
  }
}
