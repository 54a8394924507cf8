/*
 * Marker interface with no members, implemented by ViewHapticAction.
 */
package app.ui.haptics;

public interface HapticAction {
}
