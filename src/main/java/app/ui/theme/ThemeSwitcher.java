/*
 * Builds a light and a dark color scheme once at class load. In applyTheme it wraps content in
 * MaterialTheme using the scheme chosen by the dark flag. applyTheme follows the composer's
 * restart-group steps: it works out changed bits for its two arguments and skips the body when
 * neither changed and the composer allows skipping. Otherwise it recolors the body text styles and
 * passes a ContentLambda as the theme content. Its restart scope gets a FlaggedContentLambda,
 * which calls applyTheme again on recomposition.
 */
package app.ui.theme;

import androidx.compose.material3.ILu4e28u4e28l_2;
import androidx.compose.material3.iIu4e28Liu4e28lI_2;
import androidx.compose.material3.iiIIiu4e2811_2;
import androidx.compose.material3.lIu4e28II_2;
import androidx.compose.material3.llu4e28L1ii_2;
import androidx.compose.runtime.Li1u4e28IL1_2;
import androidx.compose.runtime.LlLI1;
import androidx.compose.runtime.Llu4e281_2;
import androidx.compose.runtime.lL;

import composable.ComposableContent;
import composable.ComposableLambdas;
import androidx.compose.ui.text.TextStyle;
import tokens.DarkSchemeTokens;

public abstract class ThemeSwitcher {
    /**
     * Both schemes are built once in the static block and shared by every applyTheme call.
     */
    public static final ILu4e28u4e28l_2 lightScheme;
    public static final ILu4e28u4e28l_2 darkScheme;

    static {
        long blue = ColorPalette.blue;
        long pureWhite = ColorPalette.pureWhite;
        long white = ColorPalette.white;
        // The light scheme comes from lightColorScheme, with blue first and white, pureWhite and
        // lightGray from the palette in later slots.
        ILu4e28u4e28l_2 lightColorScheme = llu4e28L1ii_2.lightColorScheme(blue, pureWhite, pureWhite, pureWhite, white, pureWhite, pureWhite, ColorPalette.lightGray, white, 1073463288, 12);
        lightScheme = lightColorScheme;

        long black = ColorPalette.black;
        // The dark scheme goes through the full constructor, so each slot is set by argument
        // position. Palette blue, pureWhite and black fill several slots and DarkSchemeTokens fill
        // the rest, so keep the order when editing.
        ILu4e28u4e28l_2 darkColorScheme = new ILu4e28u4e28l_2(pureWhite, blue, blue,
                DarkSchemeTokens.onPrimaryContainer, DarkSchemeTokens.inversePrimary, DarkSchemeTokens.secondary,
                DarkSchemeTokens.onSecondary, DarkSchemeTokens.secondaryContainer,
                DarkSchemeTokens.onSecondaryContainer, DarkSchemeTokens.tertiary, DarkSchemeTokens.onTertiary,
                DarkSchemeTokens.tertiaryContainer, DarkSchemeTokens.onTertiaryContainer,
                DarkSchemeTokens.background, blue, DarkSchemeTokens.surface, DarkSchemeTokens.onSurface,
                DarkSchemeTokens.surfaceVariant, black, pureWhite, DarkSchemeTokens.inverseSurface,
                DarkSchemeTokens.inverseOnSurface, DarkSchemeTokens.error, DarkSchemeTokens.onError,
                DarkSchemeTokens.errorContainer, DarkSchemeTokens.onErrorContainer, DarkSchemeTokens.outline,
                DarkSchemeTokens.outlineVariant, DarkSchemeTokens.scrim, DarkSchemeTokens.surfaceBright,
                DarkSchemeTokens.surfaceContainer, blue, blue, blue, blue, DarkSchemeTokens.surfaceDim);
        darkScheme = darkColorScheme;
    }

    public static final void applyTheme(boolean dark, ComposableContent content, Llu4e281_2 composer, int flags) {
        boolean changed;
        LlLI1 composerImpl = (LlLI1) composer;
        // This group must be closed by endRestartGroup below on every path, including the skip
        // path.
        composerImpl.startRestartGroup(-234297664);
        int changedFlags = flags;
        // Bits 1-3 (mask 14) describe dark. When the caller left them zero, the composer is asked,
        // giving 4 for changed and 2 for unchanged.
        if ((flags & 14) == 0) {
            if (composerImpl.changed(dark)) {
                changed = true;
            } else {
                changed = false;
            }
            changedFlags |= changed ? 4 : 2;
        }
        // Bits 4-6 (mask 112) do the same for content, giving 32 for a changed instance and 16 for
        // the same one.
        if ((flags & 112) == 0) {
            if (composerImpl.changedInstance(content)) {
                changedFlags |= 32;
            } else {
                changedFlags |= 16;
            }
        }
        // With flags 0 and both arguments unchanged, 2|16 = 18 and 18 & 91 = 18, so the body is
        // skipped when the composer allows it. If dark changed, 4|16 = 20 and 20 & 91 = 16, so the
        // body runs.
        if ((changedFlags & 91) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // startDefaults and endDefaults must stay paired around the defaults check.
            composerImpl.startDefaults();
            // With bit 0 set and this check failing, skipToGroupEnd is still called before the body runs.
            if ((flags & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            Li1u4e28IL1_2 typographyLocal = iIu4e28Liu4e28lI_2.IL1Iii;
            // Reads the current typography from the composition, so the recolored styles start
            // from the surrounding ones.
            iiIIiu4e2811_2 typography = (iiIIiu4e2811_2) composerImpl.consume(typographyLocal);
            // Each branch closes this replaceable group with end(false) before MaterialTheme is
            // called, so any new branch must close it too.
            composerImpl.startReplaceableGroup(-1420209750);
            ILu4e28u4e28l_2 colorScheme;
            if (dark) {
                long lightColor = ColorPalette.white;
                TextStyle baseStyle = typography.bodyLarge;
                // In dark mode, bodyLarge and bodyMedium are copied with white as their color, and
                // a typography copy is built from the two.
                typography = iiIIiu4e2811_2.copy(typography,
                        TextStyle.copy(baseStyle, lightColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                        TextStyle.copy(typography.bodyMedium, lightColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214));
                composerImpl.end(false);
                colorScheme = darkScheme;
            } else {
                long darkColor = ColorPalette.black;
                // The light branch reads typography from the composition again for bodyLarge,
                // while bodyMedium still comes from the first read. Both are recolored black.
                TextStyle baseStyle = ((iiIIiu4e2811_2) composerImpl.consume(typographyLocal)).bodyLarge;
                typography = iiIIiu4e2811_2.copy(typography,
                        TextStyle.copy(baseStyle, darkColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                        TextStyle.copy(typography.bodyMedium, darkColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214));
                composerImpl.end(false);
                colorScheme = lightScheme;
            }
            // ContentLambda captures dark and content, so the remembered lambda can provide the
            // content color and then render content under the theme.
            ContentLambda contentLambda = new ContentLambda(dark, content);
            lIu4e28II_2.MaterialTheme(colorScheme, null, typography, ComposableLambdas.rememberComposableLambda(-56613996, contentLambda, composerImpl), composerImpl, 0xC00);
        }
        // A scope is returned only when this group can be restarted. It gets the original flags,
        // not changedFlags, so a rerun works out the changed bits again.
        lL scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new FlaggedContentLambda(dark, content, flags);
        }
    }
}
