/*
 * A static helper that passes a pull's distance and its touch displacement on to the two-argument
 * EdgeEffect.onPull.
 */
package androidx.core.widget;

import android.widget.EdgeEffect;

public abstract class Ilil_2 {

    public static void IL1Iii(
            EdgeEffect edge,
            float deltaDistance,
            float displacement) {
        edge.onPull(deltaDistance, displacement);
    }

}
