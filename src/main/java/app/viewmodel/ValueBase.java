/*
 * Empty abstract supertype with no members; IndexedLabel extends it.
 */
package app.viewmodel;

public abstract class ValueBase {
}
