/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load. SDK_INT becomes null instead of
 * throwing when that class or field is missing or unreadable, when the value is not an Integer, or
 * when it is zero or negative.
 */
package app.util.sdk;

public abstract class BuildInfo {
    public static final Integer SDK_INT;

    static {
        Integer n;
        try {
            final Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            Integer n2;
            if (value instanceof Integer) {
                n2 = (Integer) value;
            } else {
                n2 = null;
            }
            n = n2;
        }
        catch (final Throwable t) {
            n = null;
        }
        SDK_INT = ((n != null && n > 0) ? n : null);
    }
}
