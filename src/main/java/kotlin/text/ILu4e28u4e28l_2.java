/*
 * Empty final class with no fields, methods or declared constructors.
 */
package kotlin.text;

public final class ILu4e28u4e28l_2 {
}
