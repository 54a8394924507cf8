// Stand-in for Material 3's dark colour-scheme tokens (not served here): the stand-in's own dark
// palette, as ARGB values.
package tokens;

/**
 * Dark-palette colours as plain long ARGB constants, unlike Material 3's Color-typed dark tokens,
 * and with no primary, onPrimary or primaryContainer entries.
 */
public final class DarkSchemeTokens {
  public static final long onPrimaryContainer = 0xFFDDE1FFL;
  public static final long inversePrimary = 0xFF3F51B5L;
  public static final long secondary = 0xFFC4C5DDL;
  public static final long onSecondary = 0xFF2D2F42L;
  public static final long secondaryContainer = 0xFF434659L;
  public static final long onSecondaryContainer = 0xFFE0E0F9L;
  public static final long tertiary = 0xFFE6BAD7L;
  public static final long onTertiary = 0xFF44263DL;
  public static final long tertiaryContainer = 0xFF5D3C55L;
  public static final long onTertiaryContainer = 0xFFFFD7F1L;
  public static final long background = 0xFF121316L;
  public static final long surface = 0xFF121316L;
  public static final long onSurface = 0xFFE4E1E6L;
  public static final long surfaceVariant = 0xFF46464FL;
  public static final long inverseSurface = 0xFFE4E1E6L;
  public static final long inverseOnSurface = 0xFF303034L;
  public static final long error = 0xFFFFB4ABL;
  public static final long onError = 0xFF690005L;
  public static final long errorContainer = 0xFF93000AL;
  public static final long onErrorContainer = 0xFFFFDAD6L;
  public static final long outline = 0xFF918F9AL;
  public static final long outlineVariant = 0xFF46464FL;
  public static final long scrim = 0xFF000000L;
  public static final long surfaceBright = 0xFF38393CL;
  public static final long surfaceContainer = 0xFF1F1F23L;
  public static final long surfaceDim = 0xFF121316L;
}
