/*
 * An empty abstract class that declares no members, so subclasses inherit nothing.
 */
package kotlin.text;

public abstract class I11li1_2 {
}
