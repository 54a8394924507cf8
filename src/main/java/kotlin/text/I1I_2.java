/*
 * Final class with no fields, methods or declared constructors.
 */
package kotlin.text;

public final class I1I_2 {
}
