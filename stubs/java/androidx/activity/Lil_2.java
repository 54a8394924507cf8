// Stand-in for AndroidX activity's OnBackPressedDispatcher (an AAR not served here): the callbacks that the
// back invoker observes.
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

public class Lil_2 {
    public final List<u4e28u4e28_2> observed = new ArrayList<>();

    public static void _access$addObserverForBackInvoker(Lil_2 dispatcher, u4e28u4e28_2 callback) {
        dispatcher.observed.add(callback);
    }
}
