/*
 * Holds color scheme keys plus float opacity and elevation values, partly taken from
 * ElevationLevels.
 */
package app.tokens;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

public abstract class ColorTokens {

    public static final ColorSchemeKeyTokens surfaceContainerLowColor =
            ColorSchemeKeyTokens.SurfaceContainerLow;

    public static final ColorSchemeKeyTokens primaryColor = ColorSchemeKeyTokens.Primary;

    /**
     * 1.0f from ElevationLevels.level1; level1Elevation and level1Size copy it, so all three are
     * 1.0f.
     */
    public static final float fullOpacity = ElevationLevels.level1;

    public static final ColorSchemeKeyTokens onSurfaceColor = ColorSchemeKeyTokens.OnSurface;

    public static final float level1Elevation = fullOpacity;

    public static final float level1Size = level1Elevation;

    public static final float disabledContainerOpacity = 0.12f;

    public static final float disabledContentOpacity = 0.38f;

    /**
     * 3.0f here and 0.0f below, from ElevationLevels.level3 and level0.
     */
    public static final float level3Elevation = ElevationLevels.level3;

    public static final float noElevation = ElevationLevels.level0;

    /**
     * Aliases onSurfaceColor, so both fields hold the OnSurface key.
     */
    public static final ColorSchemeKeyTokens disabledContentColor = onSurfaceColor;
}
