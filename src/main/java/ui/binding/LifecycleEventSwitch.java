package ui.binding;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventSwitch {
    // Maps each lifecycle event ordinal to its switch case index (0 = no case)
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from the runtime enum, so every ordinal is a valid index.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // constant missing at runtime; leave it unmapped
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
