/*
 * Maps color scheme roles to opacity and shape tokens; several fields copy earlier fields instead
 * of repeating values.
 */
package app.tokens;

import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class ColorRoleTokens {

    public static final ColorSchemeKeyTokens primaryRole    = ColorSchemeKeyTokens.Primary;

    /**
     * ElevationLevels.level0, so 0.0f, inlined here at compile time because both fields are
     * constant expressions.
     */
    public static final float primaryOpacity                = ElevationLevels.level0;

    public static final ShapeKeyTokens shapeFull =
            ShapeKeyTokens.CornerFull;

    public static final ColorSchemeKeyTokens onSurfaceRole  = ColorSchemeKeyTokens.OnSurface;

    /**
     * Chains from primaryOpacity: this field, onSurfaceVariantOpacity and onPrimaryOpacity all end
     * up 0.0f.
     */
    public static final float onSurfaceOpacity              = primaryOpacity;

    public static final ColorSchemeKeyTokens onPrimaryColor = ColorSchemeKeyTokens.OnPrimary;

    /**
     * 1.0f, taken from ElevationLevels.level1.
     */
    public static final float onPrimaryRole                 = ElevationLevels.level1;

    public static final float onSurfaceVariantOpacity       = onSurfaceOpacity;

    public static final float onPrimaryOpacity              = onSurfaceVariantOpacity;

    /**
     * Same OnSurface key as onSurfaceRole.
     */
    public static final ColorSchemeKeyTokens onSurfaceVariantRole = onSurfaceRole;

}
