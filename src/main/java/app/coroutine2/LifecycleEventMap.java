/*
 * Builds a table, indexed by Lifecycle.Event ordinal, that holds 1 for ON_CREATE and 0 for every
 * other event.
 */
package app.coroutine2;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMap {

	// Maps Lifecycle.Event ordinals to switch case numbers
	public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

	static {
		int[] map = new int[Lifecycle.Event.values().length];
		try {
			// A NoSuchFieldError for the constant is swallowed, which leaves that slot at 0.
			map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		$SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
	}
}
