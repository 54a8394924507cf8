/*
 * Composable body that runs inside MaterialTheme for ThemeSwitcher.applyTheme. Unless the call may
 * be skipped, it provides a content color chosen by the dark flag, plus a second composition value
 * built from outlineGray and four 0.5 values. It then renders the stored content inside a
 * remembered lambda, so the content sees both provided values.
 */
package app.ui.theme;

import app.home.tabs.HexTables;

import androidx.compose.material3.I11li1_2;
import androidx.compose.material3.LIu4e28u4e28lu4e28l_2;
import androidx.compose.material3.u4e28iIu4e28u4e28LLl_2;
import androidx.compose.runtime.L1iI1_2;
import androidx.compose.runtime.LlLI1;
import androidx.compose.runtime.Llu4e281_2;
import androidx.compose.runtime.llu4e28L1ii_2;
import androidx.compose.runtime.u4e28lu4e28_2;

import com.mivatia.pastemanga.ui.activity.MaskedValue;

import composable.ComposableContent;
import composable.ComposableLambdas;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;

public final class ContentLambda implements Function2 {
    public final boolean dark;
    public final ComposableContent content;

    public ContentLambda(boolean dark, ComposableContent content) {
        this.dark = dark;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Llu4e281_2 composer = (Llu4e281_2) composerObj;
        LlLI1 composerImpl;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changed).intValue() & 11) == 2 && (composerImpl = (LlLI1) composer).getSkipping()) {
            // Skipping leaves the previous output in place and never reads dark or content.
            composerImpl.skipToGroupEnd();
        } else {
            u4e28lu4e28_2 colorLocal = I11li1_2.IL1Iii;
            // When dark is true the value is Color.darkValue, otherwise Color.lightValue. It is
            // boxed in a new Color for provides.
            long contentColor = this.dark ? Color.darkValue : Color.lightValue;
            L1iI1_2[] providedValues = {colorLocal.provides(new Color(contentColor)), LIu4e28u4e28lu4e28l_2.ILil.provides(new u4e28iIu4e28u4e28LLl_2(ColorPalette.outlineGray, new HexTables(0.5f, 0.5f, 0.5f, 0.5f)))};
            // The fixed key lets the runtime find the same remembered lambda on each recomposition
            // instead of building a new wrapper.
            llu4e28L1ii_2.CompositionLocalProvider(providedValues, ComposableLambdas.rememberComposableLambda(1518376660, new MaskedValue(this.content, 2), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
