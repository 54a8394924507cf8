/*
 * Restart block that ThemeSwitcher.applyTheme attaches to its restart scope. On recomposition,
 * invoke calls applyTheme again with the same dark flag, content and caller flags.
 */
package app.ui.theme;

import androidx.compose.runtime.Llu4e281_2;
import androidx.compose.runtime.llu4e28L1ii_2;

import composable.ComposableContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedContentLambda implements Function2 {
    public final boolean dark;
    public final ComposableContent content;
    public final int flags;

    public FlaggedContentLambda(boolean dark, ComposableContent content, int flags) {
        this.dark = dark;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Llu4e281_2 composer = (Llu4e281_2) composerObj;
        // Bit 0 is ORed into the stored flags before they pass through updateChangedFlags, and the
        // result becomes applyTheme's flags argument.
        ThemeSwitcher.applyTheme(this.dark,
                this.content,
                composer,
                        llu4e28L1ii_2
                .updateChangedFlags(
                        this.flags | 1));
        return Unit.INSTANCE;
    }
}
