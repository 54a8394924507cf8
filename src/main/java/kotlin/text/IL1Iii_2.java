/*
 * Final class with no members, so it carries no state or behaviour.
 */
package kotlin.text;

public final class IL1Iii_2 {
}
