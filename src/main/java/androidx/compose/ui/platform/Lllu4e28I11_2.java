/*
 * Builds a table, once at class load, that maps each Lifecycle.Event ordinal to a case number from
 * 1 to 7. The order is ON_CREATE, ON_START, ON_STOP, ON_DESTROY, ON_PAUSE, ON_RESUME and ON_ANY.
 */
package androidx.compose.ui.platform;

import androidx.lifecycle.Lifecycle;

public abstract class Lllu4e28I11_2 {

    /**
     * Indexed by Lifecycle.Event ordinal; a slot left at 0 means no case number was assigned to
     * that event.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The size comes from values() at run time, so the table matches the enum that is actually
        // loaded.
        int[] map = new int[Lifecycle.Event.values().length];
        // Each assignment has its own guard, so an event constant missing at run time leaves only
        // its own slot at 0.
        try {
            map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }

}
