/*
 * No members of its own; instances serve as the property constants SpringAnimation compares
 * against.
 */
package app.animation2;

import iIu4e28Liu4e28lI.I1I_2;

public final class SpringProperty extends I1I_2 {

	public SpringProperty() {
		super(0);
	}
}
