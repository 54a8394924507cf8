/*
 * Binds two strings to a FragmentCallback so that a no-argument action can later call it with
 * both, first then second, and return Unit.
 */
package app.compose.lambda;

import kotlin.jvm.functions.Function0;

import com.mivatia.module_anime.ui.fragment.FragmentCallback;

import kotlin.Unit;

public final class StringPairAction implements Function0 {
    public final FragmentCallback callback;
    public final String firstArg;
    public final String secondArg;

    public StringPairAction(FragmentCallback fragmentCallback, String first, String second) {
        this.callback = fragmentCallback;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.firstArg, this.secondArg);
        return Unit.INSTANCE;
    }
}
