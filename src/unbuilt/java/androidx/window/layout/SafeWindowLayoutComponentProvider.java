/*
 * Decides whether the window layout component may be used, and gives access to it through a lazy
 * value computed on first getWindowLayoutComponent call.
 */
package androidx.window.layout;

import android.os.Build;

import androidx.window.extensions.layout.WindowLayoutComponent;

import functions.Function0;
import kotlin.LazyKt;
import runtime.LazyValue;

public final class SafeWindowLayoutComponentProvider {
    public static final LazyValue windowLayoutComponent = LazyKt.lazy(Iu4e28iL.iIlLiL);

    /**
     * Runs one probe: a missing class or method yields false, while any other exception
     * propagates.
     */
    public static boolean validate(Function0 function0) {
        boolean supported;
        try {
            // invoke() may throw these checked exceptions without declaring them
            if (false) {
                // Without these unreachable throws, javac rejects the catch clauses below for
                // exceptions the try block never throws.
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            supported = (Boolean) function0.invoke();
        } catch (ClassNotFoundException unused) {
            return false;
        } catch (NoSuchMethodException unused2) {
            supported = false;
        }
        return supported;
    }

    public static final boolean canUseWindowLayoutComponent(ClassLoader classLoader) {
        // Needs API 24 or higher and all four probes true; probes run in the order 3, 1, 2, 0 and
        // stop at the first false.
        if (Build.VERSION.SDK_INT >= 24 && validate(new iIu4e28LLL1_2(classLoader, 3)) && validate(new iIu4e28LLL1_2(classLoader, 1)) && validate(new iIu4e28LLL1_2(classLoader, 2))) {
            return validate(new iIu4e28LLL1_2(classLoader, 0));
        }
        return false;
    }

    public static WindowLayoutComponent getWindowLayoutComponent() {
        return (WindowLayoutComponent) windowLayoutComponent.getValue();
    }
}
