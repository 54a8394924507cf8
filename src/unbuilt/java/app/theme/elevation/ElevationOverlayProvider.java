/*
 * Tints a surface color for a given elevation, using theme attributes read once in the
 * constructor. overlayIfSurface tints only the theme's colorSurface, and only when the overlay is
 * enabled. It passes that color to overlayColorFor, which layers the overlay color and a faint
 * accent over the surface.
 */
package app.theme.elevation;

import android.content.Context;
import android.graphics.Color;

import attrs.BooleanAttrReader;

import colormath.ColorMath;

import colors.ColorAttrReader;

import com.mivatia.pastemanga.R;

public final class ElevationOverlayProvider {
    /**
     * Evaluates to 5, the alpha given to the accent layer.
     */
    public static final int ACCENT_OPACITY_SCALE = (int) Math.round(5.1000000000000005d);
    public final int accentColor;
    public final float density;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        boolean overlayEnabled = BooleanAttrReader.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = ColorAttrReader.getColor(context, R.attr.elevationOverlayColor, 0);
        int accentColor = ColorAttrReader.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = ColorAttrReader.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = overlayEnabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    public final int overlayColorFor(float elevation, int surfaceColor) {
        // The overlay fraction is (ln(1 + elevation/density) * 4.5 + 2) / 100, capped at 1, and it
        // is 0 when either value is not positive. For example, elevation equal to density gives
        // (0.693 * 4.5 + 2) / 100 ≈ 0.051.
        float calculatedElevationOverlay = (this.density <= 0.0f || elevation <= 0.0f) ? 0.0f : Math.min(((((float) Math.log1p(elevation / this.density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
        int elevationOverlayAlpha = Color.alpha(surfaceColor);
        int compositeOverlayOnSurface = ColorAttrReader.layerColor(ColorMath.setAlpha(surfaceColor, 255), calculatedElevationOverlay, this.overlayColor);
        if (calculatedElevationOverlay > 0.0f && this.accentColor != 0) {
            int accentColorWithAlpha = ColorMath.setAlpha(this.accentColor, ACCENT_OPACITY_SCALE);
            compositeOverlayOnSurface = ColorMath.compositeColors(accentColorWithAlpha, compositeOverlayOnSurface);
        }
        // The surface's own alpha, saved before blending, is put back on the result.
        return ColorMath.setAlpha(compositeOverlayOnSurface, elevationOverlayAlpha);
    }

    public final int overlayIfSurface(float elevation, int surfaceColor) {
        if (this.overlayEnabled && ColorMath.setAlpha(surfaceColor, 255) == this.surfaceColor) {
            return overlayColorFor(elevation, surfaceColor);
        }
        // Colors other than the theme surface come back unchanged, and so does every color when
        // the overlay is off.
        return surfaceColor;
    }
}
